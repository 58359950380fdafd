/*
 * Base for card animation sets chosen by relationship, each holding four gel animation slots.
 * m_Load picks the subclass, p_Get2 reads a slot by image id, and p_Shelve clears every slot.
 */
package uk.seltedor.freestory;

abstract class c_CardAnimations{
    c_GelAnimation[] m_animations=new c_GelAnimation[4];
    public static c_CardAnimations m_Load(c_GScreen t_screen,int t_relationship){
        c_CardAnimations t_result=null;
        int t_type=t_relationship;
        // Codes 0 to 4 each select one subclass, and any other code returns null.
        if(t_type==0){
            t_result=(new c_BossCardAnimations().m_BossCardAnimations_new(t_screen));
        }else{
            if(t_type==1){
                t_result=(new c_TeamCardAnimations().m_TeamCardAnimations_new(t_screen));
            }else{
                if(t_type==2){
                    t_result=(new c_FansCardAnimations().m_FansCardAnimations_new(t_screen));
                }else{
                    if(t_type==3){
                        t_result=(new c_GirlfriendCardAnimations().m_GirlfriendCardAnimations_new(t_screen));
                    }else{
                        if(t_type==4){
                            t_result=(new c_SponsorsCardAnimations().m_SponsorsCardAnimations_new(t_screen));
                        }
                    }
                }
            }
        }
        return t_result;
    }
    public c_CardAnimations(){
    }
    public final c_CardAnimations m_CardAnimations_new(){
        return this;
    }
    public final c_GelAnimation p_Get2(int t_imgId){
        // Image ids are 1-based, so ids 1 to 4 map to slots 0 to 3. Any other id throws an index
        // error.
        return m_animations[t_imgId-1];
    }
    public final int p_Shelve(){
        if(m_animations.length!=0){
            for(int t_i=0;t_i<=3;t_i=t_i+1){
                m_animations[t_i]=null;
            }
        }
        return 0;
    }
}
