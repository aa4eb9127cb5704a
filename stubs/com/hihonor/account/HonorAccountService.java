/*
 * Stand-in for the Honor account service, a sign-in service that is not rebuilt here. No account
 * is signed in until the run signs one in (the launcher, as the user who signed in on the phone, or
 * a test); then it answers that account.
 */
package com.hihonor.account;

public final class HonorAccountService {
    private static Account signedIn;

    private HonorAccountService() {
    }

    /** Signs the account in on this phone; null signs out. */
    public static void signIn(Account account) {
        signedIn = account;
    }

    public static Account getSignedInAccount() {
        return signedIn;
    }

    public static final class Account {
        public final String accessToken;

        public final String openId;

        public final String unionId;

        public final String nickName;

        public final String displayName;

        public final String headPictureId;

        public final String headPictureUrl;

        public final boolean adult;

        public final boolean realName;

        /** A minor's play time for today in seconds. */
        public final long addictionTime;

        public final int addictionStatus;

        public Account(String accessToken, String openId, String unionId, String nickName, String displayName,
                       String headPictureId, String headPictureUrl, boolean adult, boolean realName,
                       long addictionTime, int addictionStatus) {
            this.accessToken = accessToken;
            this.openId = openId;
            this.unionId = unionId;
            this.nickName = nickName;
            this.displayName = displayName;
            this.headPictureId = headPictureId;
            this.headPictureUrl = headPictureUrl;
            this.adult = adult;
            this.realName = realName;
            this.addictionTime = addictionTime;
            this.addictionStatus = addictionStatus;
        }
    }
}
