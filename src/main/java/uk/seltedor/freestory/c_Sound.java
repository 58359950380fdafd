/*
 * Holds one sample; p_Discard releases it once and nulls the field, so later calls do nothing.
 */
package uk.seltedor.freestory;

class c_Sound {
    gxtkSample sample = null;

    public final c_Sound m_Sound_new(gxtkSample sample2) {
        sample = sample2;
        return this;
    }

    public final c_Sound m_Sound_new2() {
        return this;
    }

    public final int p_Discard() {
        if (sample != null) {
            sample.Discard();
            sample = null;
        }
        return 0;
    }
}
