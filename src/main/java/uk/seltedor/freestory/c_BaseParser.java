/*
 * Default parser that builds a plain type-0 instance with no outcome id from the arguments.
 */
package uk.seltedor.freestory;

class c_BaseParser {
public c_BaseParser() {
}

public final c_BaseParser m_BaseParser_new() {
	return this;
}

public c_BaseInstance p_CreateInst(String[] t_args) {
	return (new c_BaseInstance()).m_BaseInstance_new(t_args,-1,false,0);
}

}
