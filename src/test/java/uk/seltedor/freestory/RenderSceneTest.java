package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Gels, tweens, image assets and atlases as the game's scenes use them. */
@RunWith(RobolectricTestRunner.class)
public class RenderSceneTest {
	File files;

	@Before
	public void startTheGameAndItsScriptWords() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		files = activity.getFilesDir();
		BBAndroidGame game = new BBAndroidGame(activity, new GLSurfaceView(activity));
		FreeStoryGlobals.bbInit();
		new c_App().m_App_new();
		game.StartGame();
		// The parsing, scene, gel, doodad and expression frameworks are set up after the game
		// starts and before any test parses a screen.
		bb_parsable_framework.g_Init_Parsing_Framework(false);
		bb_scene_framework.g_Init_Scene_Framework(false);
		bb_gel_framework.g_Init_Gel_Framework(false);
		bb_doodad_framework.g_Init_Doodad_Framework(false);
		bb_expression_framework.g_Init_Expression_Framework(false);
	}

	/**
	 * Writes a blank ARGB PNG of the given size, enough for loaders that only read its dimensions.
	 */
	void png(String name, int w, int h) throws Exception {
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), "png", new File(files, name));
	}

	@Test
	public void nestedGelsComposePositionScaleAndAngleAndKeepTheirPlaceWhenReparented() {
		c_Gel root = new c_Gel().m_Gel_new();
		root.m_trans.m_x = 100;
		root.m_trans.m_y = 50;
		root.m_trans.p_SetAngleAndScale(90, 2, 2);
		c_Gel child = new c_Gel().m_Gel_new();
		child.m_trans.m_x = 10;
		root.p_AddLocalChild(child);
		c_Gel leaf = new c_Gel().m_Gel_new();
		leaf.m_trans.m_x = 5;
		leaf.m_trans.p_SetAngle(30);
		child.p_AddLocalChild(leaf);
		c_GTransform world = new c_GTransform().m_GTransform_new();
		// The root's 90 degree turn takes local +x to world -y, and its scale 2 doubles the 10 + 5
		// along. So the leaf lands 30 lower in y than the root's 50, at (100, 20); the angles add
		// to 120 and the scale 2 carries through.
		world.p_Clone2(leaf.p_Bake());
		assertEquals(100.0f, world.m_x, 0.001f);
		assertEquals(20.0f, world.m_y, 0.001f);
		assertEquals(120.0f, world.m_angle, 0.01f);
		assertEquals(2.0f, world.m_si, 0.001f);

		// Reparenting keeps the world place: in the root's frame the leaf's local x becomes 10 + 5
		// = 15, so baking still gives (100, 20).
		leaf.p_SetParent(root);
		assertEquals(15.0f, leaf.m_trans.m_x, 0.001f);
		assertEquals(0.0f, leaf.m_trans.m_y, 0.001f);
		assertEquals(100.0f, leaf.p_Bake().m_x, 0.001f);
		assertEquals(20.0f, leaf.p_Bake().m_y, 0.001f);
	}

	@Test
	public void aTweenEasesItsGelFromWhereItWasAndEndsExactlyOnItsTarget() {
		bb_virtualdisplay.g_SetVirtualDisplay(640, 960, 1.0f);
		// The script goes straight into the source cache, so c_GScreen.m_Get parses it with no
		// file. The box starts at (10, 20) and tweens towards (110, 60).
		c_ParseBuffer.m_sourceFileCache.p_Set28("TweenScreen.uis", new c_SourceFile().m_SourceFile_new("TweenScreen.uis",
				"Rect:(10,20,5,5) ref:Box\nTweenPosition:(110,60,0.5,0)\n"));
		c_Gel box = c_GScreen.m_Get("TweenScreen").p_GetGraphicalElement("Box");
		c_Gel.m_transtack = c_Gel.m_identityMatrix;
		c_Tweener.m_tween = 0.5f;
		c_Doodad.m_PreDrawUpdate(box);
		// At tween 0.5 the box has covered 56.25 of its 100 in x, so the easing is not linear.
		assertEquals(66.25f, box.m_trans.m_x, 0.001f);
		c_Tweener.m_tween = 1.0f;
		c_Doodad.m_PreDrawUpdate(box);
		assertEquals(110.0f, box.m_trans.m_x, 0.0f);
		assertEquals(60.0f, box.m_trans.m_y, 0.0f);
		// Going back to tween 0 returns it to 10, so the start point is kept apart from the
		// changed transform.
		c_Tweener.m_tween = 0.0f;
		c_Doodad.m_PreDrawUpdate(box);
		assertEquals(10.0f, box.m_trans.m_x, 0.0f);
	}

	@Test
	public void anImageAssetIsSharedByCountAndReloadedWithItsHandleAfterADiscard() throws Exception {
		png("badge.png", 4, 2);
		c_ImageHandlerDef def = new c_ImageHandlerDef().m_ImageHandlerDef_new("monkey://internal/badge.png", 2, -1, -1, 1, 0, 0);
		c_ImageHandlerDB db = new c_ImageHandlerDB().m_ImageHandlerDB_new();
		c_ImageAsset asset = db.p_GetAsset2(def);
		// Two requests for the same definition share one asset, counted 2.
		assertSame(asset, db.p_GetAsset2(def));
		assertEquals(2, asset.p_GetRefCount());
		assertEquals(4, asset.p_Width());
		// Sets the handle to (1, 2), which must survive the discard below.
		asset.p_SetHandle3(1, 2);

		// Discarding drops the loaded image but keeps the asset findable by path. Asking again
		// reloads it, the count goes on from 2 to 3, and the reloaded image keeps handle y 2 in
		// m_ty.
		db.p_DiscardAsset(asset);
		assertNull(asset.p_GetAsset());
		assertSame(asset, db.p_FindAsset("monkey://internal/badge.png"));
		assertSame(asset, db.p_GetAsset2(def));
		assertEquals(3, asset.p_GetRefCount());
		assertEquals(2, asset.p_Height());
		assertEquals(2.0f, asset.p_GetAsset().m_ty, 0.0f);
	}

	/**
	 * Bytes of the key files; the writers below append in call order, little-endian, with each
	 * string prefixed by its 4-byte length.
	 */
	final ByteArrayOutputStream key = new ByteArrayOutputStream();

	void i(int v) { key.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array(), 0, 4); }
	void s(int v) { key.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) v).array(), 0, 2); }
	void f(float... vs) { for (float v : vs) key.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array(), 0, 4); }
	void str(String v) { byte[] b = v.getBytes(StandardCharsets.UTF_8); i(b.length); key.write(b, 0, b.length); }

	@Test
	public void anAtlasKeyFileNamesItsImagesAndTheAtlasLoadsOnlyWhenRequired() throws Exception {
		png("ui.png", 64, 32);
		i(1);                                                   // one atlas, ui.png, holding one image
		str("ui.png"); i(64); i(32); i(1);
		i(0); str("button"); s(32); s(16); s(30); s(14); f(0, 0, 30, 14, 0, 0, 0.5f, 0.5f);
		i(0);                                                   // no cel chains
		try (FileOutputStream w = new FileOutputStream(new File(files, "ui.key"))) { key.writeTo(w); }
		c_RLEData.m_Init();
		c_AtlasManager.m_atlasesPath.p_SetPath("monkey://internal/");

		// Loading the key only registers names: button takes its sizes and render data from the
		// key, an unknown name gives null, and atlas 0 stays at status 1 with no image loaded.
		c_AtlasManager.m_LoadBinaryKeyFile("monkey://internal/ui.key");
		c_GImage button = c_AtlasManager.m_GetAtlasedImage("button");
		assertEquals(0, button.m_atlas);
		assertEquals(32.0f, button.m_originalImageWidth, 0.0f);
		assertEquals(14.0f, button.m_trimmedHeight, 0.0f);
		assertEquals(0.5f, button.m_renderData[7], 0.0f);
		assertNull(c_AtlasManager.m_TryGetAtlasedImage("missing"));
		assertEquals(1, c_AtlasManager.m_atlasStatus[0]);

		// Marking atlas 0 required and loading the required atlases moves it to status 3 and
		// points button's image at the loaded 64-wide atlas.
		c_AtlasManager.m_atlasesRequired[0] = 1;
		c_AtlasManager.m_LoadRequiredAtlases();
		assertEquals(3, c_AtlasManager.m_atlasStatus[0]);
		assertSame(c_AtlasManager.m_atlases[0], button.m_image);
		assertEquals(64, button.m_image.p_Width());
	}

	@Test
	public void anAtlasWithRunLengthDataRegistersItsPaletteColoursInOrder() throws Exception {
		png("ui.png", 64, 32);
		i(1);
		str("ui.png"); i(64); i(32); i(1);
		i(0); str("button"); s(32); s(16); s(30); s(14); f(0, 0, 30, 14, 0, 0, 0.5f, 0.5f);
		i(0);
		try (FileOutputStream w = new FileOutputStream(new File(files, "ui.key"))) { key.writeTo(w); }
		// The buffer is emptied and reused for the second file once the key is saved.
		key.reset();
		i(2); i(7);                                             // two colours after the 8-byte header
		i(0x11223344); i(0x55667788);
		i(0); i(1); i(0);                                       // one frame of one run
		try (FileOutputStream w = new FileOutputStream(new File(files, "ui-quant.bin"))) { key.writeTo(w); }
		c_RLEData.m_Init();
		c_AtlasManager.m_atlasesPath.p_SetPath("monkey://internal/");

		c_AtlasManager.m_LoadBinaryKeyFile("monkey://internal/ui.key");
		// Each colour is written little-endian yet read back byte-reversed, so 0x11223344 comes
		// back as 0x44332211, and the colours keep their file order.
		int[] palette = bb_graphics.g_device.rleData[0].palette;
		assertEquals(0x44332211, palette[0]);
		assertEquals(0x88776655, palette[1]);
	}

	@Test
	public void theShadowOfItalicTextIsTheTextMovedByTheShadowsOffset() {
		new User();
		bb_graphics.g_BeginRender();
		c_TextPacketFR text = new c_TextPacketFR().m_TextPacketFR_new();
		text.m_camera = c_RenderPacket.m_currentCamera;
		text.m_modelTrans = c_RenderPacket.m_currentModelTrans;
		text.m_scissor = c_RenderPacket.m_currentScissor;
		text.m_text = "A";
		text.m_italicise = -0.25f;
		text.m_shadowy = 4;
		text.m_ix = 1;
		text.m_jy = 1;
		text.m_x = 100;
		text.m_y = 700;
		text.m_minX = -1000000;
		text.m_maxX = 1000000;
		text.m_modeFlag = 3;
		// Flushing first leaves only this draw in the vertex buffer.
		bb_graphics.g_renderDevice.Flush();
		text.p_Draw();
		float[] shadowThenText = bb_graphics.g_renderDevice.vertices;
		// 8 vertices make two quads, shadow first and then text, at 4 floats per vertex, so the
		// text's corners start at index 16. Each shadow corner has the text's x, slant included,
		// and the text's y plus the shadow offset 4.
		assertEquals(8, bb_graphics.g_renderDevice.vcount);
		for (int corner = 0; corner < 16; corner += 4) {
			assertEquals(shadowThenText[16 + corner], shadowThenText[corner], 0.001f);
			assertEquals(shadowThenText[17 + corner] + 4, shadowThenText[corner + 1], 0.001f);
		}
	}

	@Test
	public void anImprintedAttributedTextLeavesTheOriginalsColoursWhenShelved() {
		bb_virtualdisplay.g_SetVirtualDisplay(640, 960, 1.0f);
		c_TScreen.m_LoadFonts();
		c_ParseBuffer.m_sourceFileCache.p_Set28("AttScreen.uis", new c_SourceFile().m_SourceFile_new("AttScreen.uis",
				"TextFRAtt:(\"\u00acr\u00acRed \u00acs\u00acplain\",0,0,200,40) ref:Label\n"
				+ "TextBoxFRAtt:(\"\u00acr\u00acRed \u00acs\u00acplain\",0,50,200,40) ref:Box\n"));
		c_GScreen screen = c_GScreen.m_Get("AttScreen");
		c_GStrata.m_current = screen.m_strata;
		c_GStrata.m_current.p_Flush();
		screen.p_Render();
		// Each gadget is cloned from the screen's element and shelved, and then the screen renders
		// again.
		c_GGadget.m_CreateDurable(screen, "Label", 0, 0).p_CloneDisposable().p_ShelveRoot();
		c_GGadget.m_CreateDurable(screen, "Box", 0, 0).p_CloneDisposable().p_ShelveRoot();
		screen.p_Render();
		c_GelTextFRAtt label = (c_GelTextFRAtt) screen.p_GetGraphicalElement("Label");
		assertEquals("Red plain", label.m_text);
		assertNotNull(label.m_textAtt.p_Get2(0).m_colour);
		assertNotNull(((c_GelTextBoxFRAtt) screen.p_GetGraphicalElement("Box")).m_textAtt.p_Get2(0).m_colour);
	}
}
