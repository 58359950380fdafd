/*
 * Action that prints a marker line and then asks the boot shop screen to scroll to the stored item
 * index; the no-argument constructor leaves the index at 0.
 */
package uk.seltedor.freestory;

class c_ScrollToItemAction extends c_Action{
    int m_index = 0;
    public final c_ScrollToItemAction m_ScrollToItemAction_new(int t_index) {
        super.m_Action_new();
        this.m_index = t_index;
        return this;
    }
    public final c_ScrollToItemAction m_ScrollToItemAction_new2() {
        super.m_Action_new();
        return this;
    }
    public final void p_Run(){
        bb_std_lang.print("------------------ SCROLLING TO ITEM!");
        c_TScreen_BootShop.m_ScrollToItem2(this.m_index);
    }
}
