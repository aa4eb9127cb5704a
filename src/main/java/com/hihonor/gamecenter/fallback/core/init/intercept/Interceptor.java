package com.hihonor.gamecenter.fallback.core.init.intercept;

/** One step of the login; it calls proceed on the callback when it is done. */
public interface Interceptor {
    /**
     * SignInInterceptor calls proceed whether or not an account is signed in.
     */
    void intercept(Callback callback);

    interface Callback {
        void proceed();
    }
}
