/* Stand-in for the Honor ads SDK: which ad slot a load asks for. */
package com.hihonor.adsdk.base;

public class AdSlot {
    private final String slotId;

    private AdSlot(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setLoadType(int loadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(slotId);
        }
    }
}
