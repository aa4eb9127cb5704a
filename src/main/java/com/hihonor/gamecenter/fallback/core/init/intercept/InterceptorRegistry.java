/*
 * Builds a session's login steps as a one-element list holding a SignInInterceptor, which
 * AppParams tells whether to copy the profile fields.
 */
package com.hihonor.gamecenter.fallback.core.init.intercept;

import com.hihonor.gamecenter.fallback.core.session.UserSession;
import com.hihonor.gamecenter.gcjointsdk.sdk.AppParams;

import java.util.Collections;
import java.util.List;

/** The steps of the login, in the order StepChain runs them. */
public final class InterceptorRegistry {
    private final List<Interceptor> interceptors;

    public InterceptorRegistry(UserSession session, AppParams params) {
        // singletonList is immutable, so no step can be added or reordered after construction.
        this.interceptors = Collections.singletonList(new SignInInterceptor(session, params.isNeedProfile()));
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }
}
