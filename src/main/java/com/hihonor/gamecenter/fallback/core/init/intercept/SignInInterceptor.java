/*
 * Reads the signed-in account once and copies its ids, token and anti-addiction fields into the
 * shared UserSession. Profile fields are copied only when needProfile is set. The callback is
 * called whether or not an account was found, so the chain moves on in both cases.
 */
package com.hihonor.gamecenter.fallback.core.init.intercept;

import com.hihonor.account.HonorAccountService;
import com.hihonor.gamecenter.fallback.core.session.UserSession;

/**
 * Fills the session from the account signed in on the phone, then proceeds. With no account the
 * session stays empty, and StepChain reports the login as invalid.
 */
final class SignInInterceptor implements Interceptor {
    private final UserSession session;

    private final boolean needProfile;

    SignInInterceptor(UserSession session, boolean needProfile) {
        this.session = session;
        this.needProfile = needProfile;
    }

    @Override
    public void intercept(Callback callback) {
        HonorAccountService.Account account = HonorAccountService.getSignedInAccount();
        if (account != null) {
            session.setToken(account.accessToken);
            session.setOpenId(account.openId);
            session.setUnionId(account.unionId);
            // Without needProfile, the nick, display name and picture fields keep their null
            // defaults, while the ids and anti-addiction fields are still written.
            if (needProfile) {
                session.setNickName(account.nickName);
                session.setDisplayName(account.displayName);
                session.setHeadPictureId(account.headPictureId);
                session.setHeadPictureUrl(account.headPictureUrl);
            }
            session.setAdult(account.adult);
            session.setRealName(account.realName);
            session.setAddictionTime(account.addictionTime);
            session.setAddictionStatus(account.addictionStatus);
        }
        // proceed runs on the calling thread after all session writes, so the next step sees them.
        callback.proceed();
    }
}
