package uk.seltedor.freestory;

interface c_ISaveCallback {

    /**
     * Takes no arguments and returns nothing, so the implementer must hold the state to save.
     */
    public void save();
}
