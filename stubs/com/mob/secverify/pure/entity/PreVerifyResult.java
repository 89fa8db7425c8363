// Stand-in for MobTech SecVerify (com.mob), not served here. Written from the callers.
package com.mob.secverify.pure.entity;

/** A carrier's pre-verification: its name, the masked phone number and its privacy terms. */
public class PreVerifyResult {

    public static class UiElement {
        private final String privacyName;
        private final String privacyUrl;

        public UiElement(String privacyName, String privacyUrl) {
            this.privacyName = privacyName;
            this.privacyUrl = privacyUrl;
        }

        public String getPrivacyName() {
            return privacyName;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }
    }

    private final String operator;
    private final String securityPhone;
    private final UiElement uiElement;

    public PreVerifyResult(String operator, String securityPhone, UiElement uiElement) {
        this.operator = operator;
        this.securityPhone = securityPhone;
        this.uiElement = uiElement;
    }

    public String getOperator() {
        return operator;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    public UiElement getUiElement() {
        return uiElement;
    }
}
