/*
 * Base for doodads that hold two child chains, a true chain and a false chain, beside the
 * inherited m_chain successor. Each lifecycle step of the base doodad is extended to cover both
 * chains. Imprinting copies them into the instance, and link resolution replaces them. Shelving
 * releases them, and search and rearm recurse into them before or after the base behaviour.
 */
package uk.seltedor.freestory;

abstract class c_Branch extends c_Doodad{
    c_Doodad m_falseChain=null;
    c_Doodad m_trueChain=null;
    public final c_Branch m_Branch_new(){
        super.m_Doodad_new();
        return this;
    }
    public c_Branch(){
    }
    @Override
    public int p_ImprintInstance(){
        super.p_ImprintInstance();
        // m_instance is treated as a c_Branch. Each chain is instantiated once before its
        // reference is copied across, and p_ResolveLinks later replaces both references through
        // c_Instance42.m_Of.
        c_Branch t_myInstance=(bb_std_lang.as(c_Branch.class, m_instance));
        if(m_falseChain!=null){
            m_falseChain.p_InstantiateOnce();
        }
        if(m_trueChain!=null){
            m_trueChain.p_InstantiateOnce();
        }
        t_myInstance.m_falseChain=m_falseChain;
        t_myInstance.m_trueChain=m_trueChain;
        return 0;
    }
    @Override
    public int p_ResolveLinks(){
        super.p_ResolveLinks();
        m_falseChain=c_Instance42.m_Of(m_falseChain);
        m_trueChain=c_Instance42.m_Of(m_trueChain);
        return 0;
    }
    @Override
    public int p_Shelve(){
        if(m_falseChain!=null){
            m_falseChain.p_Shelve();
            m_falseChain=null;
        }
        if(m_trueChain!=null){
            m_trueChain.p_Shelve();
            m_trueChain=null;
        }
        super.p_Shelve();
        return 0;
    }
    @Override
    public final c_Doodad p_Find3(String t_ref){
        c_Doodad t_result = this;
        // The search is depth-first: this node, then the true chain, then the false chain, then
        // the successor. The first match wins, so a ref found in both chains resolves to the
        // true-chain doodad.
        if( !(bb_gel.g_RefsEqual(m_ref,t_ref)) ){
            t_result=null;
            if( m_trueChain!=null ){
                t_result=m_trueChain.p_Find3(t_ref);
            }
            if( t_result==null && m_falseChain!=null ){
                t_result=m_falseChain.p_Find3(t_ref);
            }
            if( t_result==null && m_chain!=null ){
                t_result=m_chain.p_Find3(t_ref);
            }
        }
        return t_result;
    }
    @Override
    public final int p_Rearm(c_Gel t_ge){
        // When bit 4 of the flags is set, bit 1 is forced on before the chains and the base doodad
        // are rearmed.
        if( (m_flags&4)!=0 ){
            m_flags |= 1;
        }
        if( m_trueChain!=null ){
            m_trueChain.p_Rearm(t_ge);
        }
        if( m_falseChain!=null ){
            m_falseChain.p_Rearm(t_ge);
        }
        super.p_Rearm(t_ge);
        return 0;
    }
}
