/*
 * Checks how colours read and write hex text, how a stack of gel colours combines them, how
 * scratch pools reuse objects once a frame begins, and how a bitmap font measures text. The tests
 * set static state: c_GColour.m_dissolve, c_ScratchPoolHub.m_poolList and c_ScissorRect.m_pool.
 * The dissolve test puts m_dissolve back to 1 afterwards.
 */
package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The rules the render framework's jobs rest on: colours, pools and font metrics. */
public class RenderTest {
	@Test
	public void coloursReadHexWithOrWithoutAlphaAndMixAndWriteThemBack() {
		// Colour channels stay in 0..255, but alpha becomes a fraction: 0x40 is 64, and 64/255 is
		// about 0.25, hence the 0.01 tolerance.
		c_GColour c = new c_GColour().m_GColour_new("#FF800040");
		assertEquals(255.0f, c.m_r, 0.0f);
		assertEquals(128.0f, c.m_g, 0.0f);
		assertEquals(0.25f, c.m_a, 0.01f);
		assertEquals("FF800040", c.p_ToString2());
		// With six digits and no alpha, alpha defaults to 1.
		assertEquals(1.0f, new c_GColour().m_GColour_new("336699").m_a, 0.0f);
		// Sixteen digits carry a colour and then its mix values, and all sixteen are written back.
		c_GColour shadow = new c_GColour().m_GColour_new("00000080000000FF");
		assertEquals("00000080000000FF", shadow.p_ToString2());
		assertEquals(0.0f, shadow.m_rMix, 0.0f);
	}

	@Test
	public void nestedGelColoursMultiplyUnlessTheirMixReplacesAndUncolouredGelsInherit() {
		c_GColourStack stack = new c_GColourStack().m_GColourStack_new();
		stack.p_PushMix(new c_GColour().m_GColour_new("FF000080"));
		stack.p_PushMix(new c_GColour().m_GColour_new("808080FF"));
		// The pushed colours multiply: red 255 × 128/255 = 128, green 0 × 128 = 0, and alpha about
		// 0.5 × 1 = 0.5.
		c_GColour top = stack.p_Top();
		assertEquals(128.0f, top.m_r, 0.01f);
		assertEquals(0.0f, top.m_g, 0.01f);
		assertEquals(0.5f, top.m_a, 0.01f);
		// A null gel inherits the top beneath it unchanged.
		stack.p_PushMix(null);
		assertEquals(128.0f, stack.p_Top().m_r, 0.01f);
		stack.p_Pop();
		// A zero mix replaces rather than multiplies, so green is 255 above the red gel.
		stack.p_PushMix(new c_GColour().m_GColour_new("00FF00FF00000000"));
		assertEquals(0.0f, stack.p_Top().m_r, 0.01f);
		assertEquals(255.0f, stack.p_Top().m_g, 0.01f);
		assertEquals(1.0f, stack.p_Top().m_a, 0.01f);
		stack.p_Pop();
		stack.p_Pop();
		stack.p_Pop();
		assertEquals(255.0f, stack.p_Top().m_g, 0.0f);

		// A dissolve of 0.5 and the gel's alpha of about 0.5 leave 0.25.
		c_GColour.m_dissolve = 0.5f;
		c_GColour packet = new c_GColour().m_GColour_new5();
		packet.p_Dissolve(new c_GColour().m_GColour_new("FFFFFF80"));
		assertEquals(0.25f, packet.m_a, 0.01f);
		// m_dissolve is static, so it is reset before other tests run.
		c_GColour.m_dissolve = 1.0f;
	}

	@Test
	public void scratchPoolsHandOutTheSameObjectsAgainAfterEachFrameBegins() {
		c_ScratchPoolHub.m_poolList = new c_List6().m_List_new();
		c_ScissorRect.m_pool = c_ScratchPool.m_MakePool("ScissorRect", 0);
		c_ScissorRect a = c_ScratchPool.m_Allocate();
		c_ScissorRect b = c_ScratchPool.m_Allocate();
		assertNotSame(a, b);
		// The pool object itself is never handed out as a rect.
		assertNotSame(c_ScissorRect.m_pool, a);
		int made = c_ScratchPool.m_allocationCount;
		// After the frame begins, the pool hands out the same objects in the same order without
		// counting new ones. Only a third allocation adds to the count.
		c_ScratchPoolHub.m_BeginFrame();
		assertSame(a, c_ScratchPool.m_Allocate());
		assertSame(b, c_ScratchPool.m_Allocate());
		assertEquals(made, c_ScratchPool.m_allocationCount);
		c_ScratchPool.m_Allocate();
		assertEquals(made + 1, c_ScratchPool.m_allocationCount);
	}

	static c_BitMapChar glyph(float advance, float drawn) {
		c_BitMapChar g = new c_BitMapChar();
		g.m_drawingMetrics.m_drawingWidth = advance;
		g.m_drawingMetrics.m_drawingSize.m_x = drawn;
		return g;
	}

	@Test
	public void textWidthAddsAdvancesAndKerningAndEndsOnTheLastGlyphsDrawnWidth() {
		c_BitmapFont font = new c_BitmapFont();
		font.m_faceChars = new c_BitMapChar[128];
		font.m_faceChars['a'] = glyph(10, 8);
		font.m_faceChars['b'] = glyph(10, 8);
		font.m_faceChars[' '] = glyph(6, 0);
		font.p_Kerning().m_x = 1;
		// For "ab", the a advance of 10, plus kerning 1, plus b's drawn width 8, gives 19.
		assertEquals(19.0f, font.p_GetTxtWidth("ab"), 0.0f);
		// The line after the break does not widen the result.
		assertEquals(19.0f, font.p_GetTxtWidth("ab\na"), 0.0f);
		// The trailing space is drawn 0 wide, so it counts its advance of 6: 11 + 11 + 6 = 28.
		assertEquals(28.0f, font.p_GetTxtWidth("ab "), 0.0f);
	}
}
