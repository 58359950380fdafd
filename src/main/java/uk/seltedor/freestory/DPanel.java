package uk.seltedor.freestory;

class DPanel extends Doodad {

    static DPanel pool = null;

    /**
     * Nothing is added to Doodad's setup.
     */
    public final DPanel init() {
        super.init();
        return this;
    }

    @Override
    public final Instantiatable pool() {
        return DPanel.pool;
    }

    @Override
    public final Instantiatable fact() {
        return new DPanel().init();
    }

    @Override
    public final int parse(String assetStr) {
        c_Phrase.m_ParseFromBuffer(null, 0);
        Instance148.allocate().captureExps(-1);
        return 0;
    }

    @Override
    public final int update(c_Gel gel) {
        DebugPanel.clear();
        for (int i = 0; i < bb_std_lang.length(this.exps); i++) {
            String tokLine = exps[i].asString();
            DebugPanel.populateCategory(tokLine);
        }
        DebugPanel.show();
        return 0;
    }
}
