package uk.seltedor.freestory;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Skeleton files read from the game's files and posed by their animations. */
@RunWith(RobolectricTestRunner.class)
public class RenderAndroidTest {
	/**
	 * Collects the file's bytes in call order, so the order of the writer calls below is the file
	 * layout.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	void i(int v) { out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array(), 0, 4); }
	void s(int v) { out.write(ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) v).array(), 0, 2); }
	void f(float... vs) { for (float v : vs) out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(v).array(), 0, 4); }
	/**
	 * A string is a 4-byte little-endian byte count followed by its UTF-8 bytes; an empty string
	 * writes only the count 0.
	 */
	void str(String v) { byte[] b = v.getBytes(StandardCharsets.UTF_8); i(b.length); out.write(b, 0, b.length); }

	@Test
	public void aSkeletonFileLoadsAndItsAnimationMovesTheBones() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		bb_app.g__game = new BBAndroidGame(activity, new GLSurfaceView(activity));
		str("hero"); f(64, 128);
		i(2);                                               // bones: root, then an arm 5 along it
		// A parent index of -1 marks the root; the arm's 0 points at bone 0, which the parent
		// assertion checks.
		s(-1); s(3); f(0, 10, 0, 90, 1, 1); str("root");
		s(0); s(3); f(4, 5, 0, 0, 1, 1); str("arm");
		i(1); str("body"); i(1); f(1, 1, 1, 1); str(""); i(0);   // one slot on the arm, no attachment
		i(0); i(-1);                                        // no skins
		i(0);                                               // no events
		i(1); f(1); str("wave"); i(1);                      // one animation: the arm slides 4 in one second
		i(1); i(1); i(6); f(0, 0, 0, 1, 4, 0); i(0);
		i(0x600DF00D);
		i(2); i(0); i(1); i(1); i(0);
		File file = new File(activity.getFilesDir(), "hero.spinary");
		try (FileOutputStream w = new FileOutputStream(file)) { out.writeTo(w); }

		c_SpineSkeletonData data = c_Spinary.m_Imprt("monkey://internal/hero.spinary");
		assertEquals("hero", data.m_Name);
		assertEquals("arm", data.m_Bones[1].m_Name);
		assertEquals(data.m_Bones[0], data.m_Bones[1].m_Parent);
		c_SpineAnimation wave = data.p_FindAnimation("wave");
		assertEquals(1.0f, wave.m_Duration, 0.0f);

		c_SpineSkeleton skeleton = new c_SpineSkeleton().m_SpineSkeleton_new(data);
		skeleton.p_SetToSetupPoseFull();
		// At time 0.5 the arm has slid half of its 4, that is 2, on top of the setup pose.
		wave.p_Apply(skeleton, 0.0f, 0.5f, null, false);
		skeleton.p_UpdateWorldTransform(wave.m_usedBones);
		c_SpineBone arm = skeleton.m_Bones[1];
		// The arm's 5 along the root plus the 2 slide gives 7. The root's 90 degree turn carries
		// that distance into world y, leaving world x at the root's 10, and the arm inherits the
		// 90 degrees.
		assertEquals(10.0f, arm.m_WorldX, 0.001f);
		assertEquals(7.0f, arm.m_WorldY, 0.001f);
		assertEquals(90.0f, arm.m_WorldRotation, 0.001f);
		assertEquals(arm, skeleton.m_Slots[skeleton.p_FindSlotIndex("body")].m_Bone);
	}
}
