package uk.seltedor.freestory;

interface SaveCallback {

    /**
     * Takes no arguments and returns nothing, so the implementer must hold the state to save.
     */
    public void save();
}
