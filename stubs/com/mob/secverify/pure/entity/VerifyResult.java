// Stand-in for MobTech SecVerify (com.mob), not served here. Written from the callers.
package com.mob.secverify.pure.entity;

/** A carrier's one-key login answer, to be exchanged for the phone number by the app's server. */
public class VerifyResult {

    private final String opToken;
    private final String token;
    private final String operator;

    public VerifyResult(String opToken, String token, String operator) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
