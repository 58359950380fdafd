/*
 * Hands out a c_GelEmbed from c_GelEmbed's static m__pool, cast down to c_GelEmbed.
 */
package uk.seltedor.freestory;

class c_Instance37{
	public static c_GelEmbed m_Allocate(){
		return (c_GelEmbed)(c_GelEmbed.m__pool.p_Allocate());
	}
}
