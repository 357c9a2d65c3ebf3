// Stand-in for the Pangle (TT) ad SDK (not served by any registry here): describes one ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String v) { codeId = v; return this; }
        /**
         * Sizes and ad count are dropped; the built slot keeps only the code id.
         */
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setAdCount(int n) { return this; }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
