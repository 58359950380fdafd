/*
 * Replays a stored macro body. The call's bracketed argument line is expanded and split into
 * per-parameter offsets. The macro's source range is then pushed onto the parse buffer with those
 * parameters, parsed and popped. m_paramOrder fixes which parameter takes which argument, while
 * m_sourcefile, m_start, m_stop and m_linestart delimit the body.
 */
package uk.seltedor.freestory;

class c_BufferedMacro implements c_BufferParsable{
    int m_loadIndex=0;
    String m_name="";
    c_StringMap9 m_params=new c_StringMap9().m_StringMap_new();
    c_List32 m_paramOrder=new c_List32().m_List_new();
    c_SourceFile m_sourcefile=null;
    int m_start=0;
    int m_linestart=0;
    int m_stop=0;
    public c_BufferedMacro(){
    }
    public final c_BufferedMacro m_BufferedMacro_new(){
        return this;
    }
    @Override
    public final int p_Parse(String t_word){
        // The order matters. Expansion must fill the parameter buffer before splitting writes
        // offsets into it, and the expanded line is discarded only after the body has run, because
        // the parameter values are offsets into that buffer.
        c_ParseBuffer.m_ExpandParameterLine(false);
        p_SplitParameterValues();
        c_ParseBuffer.m_NextLine();
        c_ParseBuffer.m_PushSourceFile(m_sourcefile,m_start,m_stop,m_params,m_linestart);
        c_ParseBuffer.m_Go();
        c_ParseBuffer.m_PopSourceFile();
        c_ParseBuffer.m_DiscardExpandedParameterLine();
        return 0;
    }
    // Splits the bracketed parameter line at top-level commas, terminating each value with 0;
    // parameters without a value are set to -1.
    public final int p_SplitParameterValues(){
        int[] t_buff=c_ParseBuffer.m_paramBuff;
        int t_at=c_ParseBuffer.m_paramBase;
        int t_c=t_buff[t_at];
        int t_bracketDepth=0;
        c_Node74 t_pnode=m_paramOrder.p_FirstNode();
        // Worked example for (a,(b,c)) with two parameters. The first '(' sets parameter one to
        // the offset of a, and the comma at depth 1 becomes 0 so parameter two starts at the inner
        // '('. The inner comma at depth 2 is left alone, and the final ')' at depth 0 is
        // overwritten with 0. The first parameter is set only once a '(' is met.
        while(t_pnode!=null && t_c!=0 && t_c!=10 && t_c!=13){
            if(t_c==40){
                t_bracketDepth+=1;
                if(t_bracketDepth==1){
                    t_pnode.p_Value().p_SetValue(t_at+1);
                }
            }else{
                if(t_c==41){
                    t_bracketDepth-=1;
                    if(t_bracketDepth==0){
                        t_buff[t_at]=0;
                        break;
                    }
                }else{
                    if(t_c==44 && t_bracketDepth==1){
                        t_buff[t_at]=0;
                        t_pnode=t_pnode.p_NextNode();
                        if(t_pnode==null){
                            break;
                        }
                        t_pnode.p_Value().p_SetValue(t_at+1);
                    }
                }
            }
            t_at+=1;
            t_c=t_buff[t_at];
        }
        // Parameters after the last one reached get -1. If the commas outran the parameter list,
        // the loop has already stopped with no node left, so any extra arguments are ignored.
        if(t_pnode!=null){
            t_pnode=t_pnode.p_NextNode();
            while(t_pnode!=null){
                t_pnode.p_Value().p_SetValue(-1);
                t_pnode=t_pnode.p_NextNode();
            }
        }
        return 0;
    }
}
