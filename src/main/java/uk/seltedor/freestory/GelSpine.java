/*
 * Drives and draws a skeletal animation for one scene element. p_Init6 loads skeleton data and
 * sizes the per-slot buffers. p_Render then copies the current tint, advances playback through
 * p_Update and p_OnUpdate, and draws through p_DoRender and p_OnRender. Drawing first runs
 * p_Calculate, which rebuilds world vertices, triangles, hulls, matrices and colours for the slots
 * the current animation uses, but only when something marked them dirty. m_dirtyPose forces a
 * setup-pose reset, m_dirty forces p_OnCalculate, and p_OnCalculate sets m_dirtyBounding so the
 * overall box is rebuilt lazily, while m_updating and m_rendering keep update and render from
 * running inside each other.
 */
package uk.seltedor.freestory;

/**
 * Implements c_AnimInterface so generic playback code can set the animation, time, speed and
 * looping. Weight is fixed at 1, and p_SetWeight and p_ResetReferenceTime do nothing.
 */
class c_GelSpine extends c_Gel implements c_AnimInterface {
	/**
	 * Returned by p__Pool; p__Fact makes fresh instances.
	 */
	static c_GelSpine m__pool;
	/**
	 * The spine currently inside p_Draw; each draw saves the previous value in m_spineStack and
	 * restores it afterwards.
	 */
	static c_GelSpine m_currentSpine;
	/**
	 * Shared scratch buffer holding one triangle (12 floats: x, y, u, v for three vertices),
	 * copied out of m_slotWorldTriangles before each p_Draw2 call; being static, every instance
	 * writes into the same array.
	 */
	static float[] m_verts;
	c_SpineSkeleton m_skeleton = null;
	/**
	 * Set when the pose, time or alpha changes; p_Calculate runs p_OnCalculate only while it is
	 * set or when forced.
	 */
	boolean m_dirty = true;
	/**
	 * When set, the next p_Calculate resets the skeleton to its setup pose before recalculating;
	 * p_SetAnimation clears it after applying a real animation and sets it for null.
	 */
	boolean m_dirtyPose = true;
	c_SpineAnimation m_animation = null;
	boolean m_playing = false;
	c_SpineSkeletonData m_data = null;
	/**
	 * Per-slot box of 8 floats, filled by g_SpineGetPolyBounding in p_OnCalculateBounding.
	 */
	float[][] m_slotWorldBounding = new float[0][0];
	/**
	 * Per-slot world vertex pairs; these buffers grow but never shrink, so the matching Length
	 * entry, not the array length, tells how many floats are valid.
	 */
	float[][] m_slotWorldVertices = new float[0][0];
	int[] m_slotWorldVerticesLength = bb_std_lang.emptyIntArray;
	/**
	 * Per-slot triangle list, 12 floats per triangle, read by mesh rendering and the mesh debug
	 * outline.
	 */
	float[][] m_slotWorldTriangles = new float[0][0];
	int[] m_slotWorldTrianglesLength = bb_std_lang.emptyIntArray;
	float[][] m_slotWorldHull = new float[0][0];
	int[] m_slotWorldHullLength = bb_std_lang.emptyIntArray;
	float[] m_slotWorldX = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldY = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldRotation = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldScaleX = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldScaleY = bb_std_lang.emptyFloatArray;
	/**
	 * Per-slot colour written by p_OnCalculateWorldColor and passed to render objects before
	 * drawing.
	 */
	float[] m_slotWorldR = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldG = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldB = bb_std_lang.emptyFloatArray;
	float[] m_slotWorldAlpha = bb_std_lang.emptyFloatArray;
	/**
	 * Per-slot transform for region attachments, allocated on first use in p_OnCalculate.
	 */
	c_GMatrix[] m_slotMatrix = new c_GMatrix[0];
	/**
	 * Set when playback ends by reaching the loop limit or the end of a non-looping animation;
	 * p_SetAnimation clears it.
	 */
	boolean m_finished = true;
	boolean m_dirtyBounding = true;
	c_SpineAnimation m_mixAnimation = null;
	float m_mixAmount = 0.0f;
	/**
	 * Events collected by Apply and Mix2 during an update; p_OnProcessEvents broadcasts and then
	 * clears them.
	 */
	c_List33 m_events = new c_List33().m_List_new();
	boolean m_looping = false;
	/**
	 * When above zero, the number of times the animation may reach its end before stopping; set by
	 * p_SetLooping2.
	 */
	int m_loopLimit = 0;
	c_GelSpine m_spineStack = null;
	/**
	 * One-entry cache for p_GetSlot: the last name asked for, its slot and its index.
	 */
	String m_lastSlotLookupName = "";
	c_SpineSlot m_lastSlotLookup = null;
	int m_lastSlotLookupIndex = 0;
	c_SpineBone m_lastBoneLookup = null;
	String m_lastBoneLookupName = "";
	float m_speed = 1.0f;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_scaleX = 1.0f;
	float m_scaleY = 1.0f;
	float m_rotation = 0.0f;
	float m_lastTime = 0.0f;
	boolean m_mixLooping = false;
	boolean m_snapToPixels = false;
	boolean m_ignoreRootPosition = false;
	boolean m_updating = false;
	boolean m_rendering = false;
	int m_loopCounter = 0;
	c_AnimInterface m_animIntStack = null;
	boolean m_debugHideImages = false;
	boolean m_debugBounding = false;
	/**
	 * Overall box as four corners in the order (minX,minY), (maxX,minY), (maxX,maxY), (minX,maxY).
	 */
	float[] m_bounding = new float[8];
	boolean m_debugMesh = false;
	boolean m_debugHull = false;
	boolean m_debugBones = false;

	public final c_GelSpine m_GelSpine_new() {
		super.m_Gel_new();
		return this;
	}

	/**
	 * A pending setup-pose reset comes first, because it changes bone locals and must mark m_dirty
	 * before the check. Passing force recalculates even a clean pose.
	 */
	public final void p_Calculate(boolean force) {
		if (this.m_dirtyPose) {
			this.m_dirtyPose = false;
			this.m_skeleton.p_SetToSetupPose();
			this.m_dirty = true;
		}
		if (force || this.m_dirty)
			this.p_OnCalculate();
	}

	/**
	 * Rebuilds the overall box only when it is stale or forced. It calls p_Calculate first so the
	 * per-slot vertices it reads are current.
	 */
	public final void p_CalculateBounding(boolean force) {
		if (force || this.m_dirtyBounding) {
			this.p_Calculate(false);
			this.p_OnCalculateBounding();
		}
	}

	/**
	 * Does nothing while an update or another render on this object is in progress, so rendering
	 * is skipped rather than nested inside p_OnUpdate or itself.
	 */
	public final void p_DoRender() {
		if (this.m_rendering || this.m_updating)
			return;
		this.m_rendering = true;
		this.p_OnRender();
		this.m_rendering = false;
	}

	@Override
	public final int p_Draw() {
		// Remember the current spine and anim interface so nested draws can restore them
		this.m_spineStack = m_currentSpine;
		this.m_animIntStack = bb_animinterface.g_currentAnimInterface;
		m_currentSpine = this;
		bb_animinterface.g_currentAnimInterface = this;
		super.p_Draw();
		// Restoring puts the globals back to whatever an enclosing draw had set.
		m_currentSpine = this.m_spineStack;
		bb_animinterface.g_currentAnimInterface = this.m_animIntStack;
		return 0;
	}

	public final c_SpineAnimation p_GetAnimation(String name) {
		// Looks the name up in the skeleton data; p_SetAnimation(String) passes the result on even
		// when it is null.
		return this.m_data.p_FindAnimation(name);
	}

	@Override
	public final String p_GetAnimation2() {
		return this.m_animation == null ? "" : this.m_animation.m_Name;
	}

	@Override
	public final float p_GetAnimationLengthFloat() {
		// Precondition: an animation must be set, because m_animation is dereferenced here.
		return this.m_animation.m_Duration;
	}

	@Override
	public final float p_GetAnimationTimeFloat() {
		// Playback time is kept on the skeleton, and p_OnUpdate advances it by speed times delta.
		return this.m_skeleton.m_Time;
	}

	@Override
	public final boolean p_IsAnimationRunning() {
		// Both flags matter: p_StopAnimation clears m_playing without touching m_finished, while
		// reaching the end or the loop limit sets both.
		return !this.m_finished && this.m_playing;
	}

	/**
	 * Repeated lookups of the same name reuse the cached result, including a cached null when
	 * p_FindSlotIndex returns -1. A different name replaces the cache.
	 */
	public final c_SpineSlot p_GetSlot(String name) {
		c_SpineSlot slot;
		if (name.compareTo(this.m_lastSlotLookupName) == 0)
			slot = this.m_lastSlotLookup;
		else {
			this.m_lastSlotLookupName = name;
			this.m_lastSlotLookupIndex = this.m_skeleton.p_FindSlotIndex(this.m_lastSlotLookupName);
			if (this.m_lastSlotLookupIndex == -1)
				this.m_lastSlotLookup = null;
			else
				this.m_lastSlotLookup = this.m_skeleton.m_Slots[this.m_lastSlotLookupIndex];
			slot = this.m_lastSlotLookup;
		}
		return slot;
	}

	@Override
	public final float p_GetSpeed() {
		return this.m_speed;
	}

	@Override
	public final float p_GetWeight() {
		return 1.0f;
	}

	/**
	 * Copies this element's spine state into the instance made by the base class. The instance
	 * gets its own per-slot buffers and its own c_SpineSkeleton built from the same m_data, so the
	 * two animate independently, while playback settings, dirty flags and loop counters are
	 * copied. Position, scale, rotation and the cached colours are not copied, and the re-entrancy
	 * flags start cleared.
	 */
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		c_GelSpine casted = bb_std_lang.as(c_GelSpine.class, this.m_instance);
		int length = bb_std_lang.length(this.m_data.m_Slots);
		casted.m_slotWorldBounding = new float[length][];
		casted.m_slotWorldVertices = new float[length][];
		casted.m_slotWorldVerticesLength = new int[length];
		casted.m_slotWorldTriangles = new float[length][];
		casted.m_slotWorldTrianglesLength = new int[length];
		casted.m_slotWorldHull = new float[length][];
		casted.m_slotWorldHullLength = new int[length];
		casted.m_slotWorldX = new float[length];
		casted.m_slotWorldY = new float[length];
		casted.m_slotWorldRotation = new float[length];
		casted.m_slotMatrix = new c_GMatrix[length];
		casted.m_slotWorldScaleX = new float[length];
		casted.m_slotWorldScaleY = new float[length];
		casted.m_slotWorldR = new float[length];
		casted.m_slotWorldG = new float[length];
		casted.m_slotWorldB = new float[length];
		casted.m_slotWorldAlpha = new float[length];
		for (int i = 0; i < length; i++)
			casted.m_slotWorldBounding[i] = new float[8];
		casted.m_skeleton = new c_SpineSkeleton().m_SpineSkeleton_new(this.m_data);
		// The new skeleton starts in the full setup pose; the copied m_dirtyPose below decides
		// whether the next p_Calculate resets it again.
		casted.m_skeleton.p_SetToSetupPoseFull();
		casted.m_data = this.m_data;
		casted.m_animation = this.m_animation;
		casted.m_mixAnimation = this.m_mixAnimation;
		casted.m_mixAmount = this.m_mixAmount;
		casted.m_mixLooping = this.m_mixLooping;
		casted.m_speed = this.m_speed;
		casted.m_playing = this.m_playing;
		casted.m_looping = this.m_looping;
		casted.m_finished = this.m_finished;
		casted.m_snapToPixels = this.m_snapToPixels;
		casted.m_ignoreRootPosition = this.m_ignoreRootPosition;
		casted.m_updating = false;
		casted.m_rendering = false;
		casted.m_dirty = this.m_dirty;
		casted.m_dirtyBounding = this.m_dirtyBounding;
		casted.m_dirtyPose = this.m_dirtyPose;
		casted.m_loopCounter = this.m_loopCounter;
		casted.m_loopLimit = this.m_loopLimit;
		return 0;
	}

	/**
	 * Must run before any update or render. It fetches skeleton data through
	 * c_SpineSkeletonDataCache, builds a skeleton in its full setup pose, and sizes every per-slot
	 * array to the slot count. Vertex, triangle and hull buffers stay null until p_OnCalculate
	 * grows them.
	 */
	public final int p_Init6(String dataName, c_SpineFileLoader fileLoader) {
		this.m_data = c_SpineSkeletonDataCache.m_Get(dataName, fileLoader);
		this.m_skeleton = new c_SpineSkeleton().m_SpineSkeleton_new(this.m_data);
		this.m_skeleton.p_SetToSetupPoseFull();
		int length = bb_std_lang.length(this.m_data.m_Slots);
		this.m_slotWorldBounding = new float[length][];
		this.m_slotWorldVertices = new float[length][];
		this.m_slotWorldVerticesLength = new int[length];
		this.m_slotWorldTriangles = new float[length][];
		this.m_slotWorldTrianglesLength = new int[length];
		this.m_slotWorldHull = new float[length][];
		this.m_slotWorldHullLength = new int[length];
		this.m_slotWorldX = new float[length];
		this.m_slotWorldY = new float[length];
		this.m_slotWorldRotation = new float[length];
		this.m_slotWorldScaleX = new float[length];
		this.m_slotWorldScaleY = new float[length];
		this.m_slotWorldR = new float[length];
		this.m_slotWorldG = new float[length];
		this.m_slotWorldB = new float[length];
		this.m_slotWorldAlpha = new float[length];
		this.m_slotMatrix = new c_GMatrix[length];
		// Only the bounding buffers have a fixed size, eight floats each.
		for (int i = 0; i < length; i++)
			this.m_slotWorldBounding[i] = new float[8];
		return 0;
	}

	/**
	 * Saves the root bone's local transform, folds in this element's position, scale and rotation,
	 * updates world transforms for the bones the animation uses, and restores the saved values at
	 * the end, so the element transform never accumulates into the pose. Example: root X 10 and
	 * m_x 100 give 110, or 100 when m_ignoreRootPosition is set. Scale multiplies and rotation
	 * adds.
	 */
	public final void p_OnCalculate() {
		// Cleared first. With no root bone nothing else runs, and m_dirtyBounding keeps its old
		// value.
		this.m_dirty = false;
		c_SpineBone rootBone = this.m_skeleton.p_RootBone();
		if (rootBone != null) {
			float oldX = rootBone.m_X;
			float oldY = rootBone.m_Y;
			float oldScaleX = rootBone.m_ScaleX;
			float oldScaleY = rootBone.m_ScaleY;
			float oldRotation = rootBone.m_Rotation;
			if (this.m_ignoreRootPosition) {
				rootBone.m_X = this.m_x;
				rootBone.m_Y = this.m_y;
			} else {
				rootBone.m_X = this.m_x + oldX;
				rootBone.m_Y = this.m_y + oldY;
			}
			rootBone.m_ScaleX = this.m_scaleX * oldScaleX;
			rootBone.m_ScaleY = this.m_scaleY * oldScaleY;
			rootBone.m_Rotation = this.m_rotation + oldRotation;
			// Without an animation, no world transform is updated and no slot buffers are rebuilt;
			// only the root bone is restored.
			if (this.m_animation != null) {
				this.m_skeleton.p_UpdateWorldTransform(this.m_animation.m_usedBones);
				// Only the slots the animation lists are processed; other slots keep whatever
				// buffers they had.
				int[] usedSlots = this.m_animation.m_usedSlots;
				int length = bb_std_lang.length(usedSlots);
				for (int i = 0; i < length; i++) {
					int index = usedSlots[i];
					c_SpineSlot slot = this.m_skeleton.m_Slots[index];
					c_SpineAttachment attachment = slot.p_Attachment();
					if (attachment != null) {
						int type = attachment.m_Type;
						// Type 1 is handled as a bounding-box attachment, and its full vertex list
						// becomes the hull.
						if (type == 1) {
							c_SpineBoundingBoxAttachment boxAttachment = bb_std_lang.as(c_SpineBoundingBoxAttachment.class, attachment);
							int vertexLength = bb_std_lang.length(boxAttachment.m_vertices);
							this.m_slotWorldVerticesLength[index] = vertexLength;
							// A buffer is reallocated only when it is too small, so later frames
							// reuse it.
							if (vertexLength > bb_std_lang.length(this.m_slotWorldVertices[index]))
								this.m_slotWorldVertices[index] = new float[vertexLength];
							boxAttachment.p_ComputeWorldVertices(slot.m_Bone, this.m_slotWorldVertices[index]);
							this.p_OnCalculateWorldHull(index, vertexLength);
						} else if (type == 0) {
							// Region attachments get a matrix instead of vertices: the
							// attachment's own matrix is cloned, then p_InvConcat2 is applied with
							// the slot's bone. No vertex or triangle lengths are written.
							c_SpineRegionAttachment regionAttachment = (c_SpineRegionAttachment) (c_SpineRegionAttachment) attachment;
							c_SpineBone bone = slot.m_Bone;
							c_GMatrix matrix = this.m_slotMatrix[index];
							if (matrix == null) {
								matrix = new c_GMatrix().m_GMatrix_new();
								this.m_slotMatrix[index] = matrix;
							}
							matrix.p_Clone2(regionAttachment.m_matrix);
							matrix.p_InvConcat2(bone);
							this.p_OnCalculateWorldColor(slot, index);
						} else if (type == 2) {
							c_SpineMeshAttachment meshAttachment = bb_std_lang.as(c_SpineMeshAttachment.class, attachment);
							int meshLength = bb_std_lang.length(meshAttachment.m_vertices);
							this.m_slotWorldVerticesLength[index] = meshLength;
							// An empty mesh gets zero triangle floats, so rendering and the mesh
							// outline skip it.
							if (meshLength == 0)
								this.m_slotWorldTrianglesLength[index] = 0;
							else {
								if (meshLength > bb_std_lang.length(this.m_slotWorldVertices[index]))
									this.m_slotWorldVertices[index] = new float[meshLength];
								meshAttachment.p_ComputeWorldVertices2(slot, this.m_slotWorldVertices[index]);
								// The index count divided by 3 gives the triangle count, and each
								// triangle stores 3 vertices of x, y, u, v. Example: 6 indices
								// give 6 / 3 * 4 * 3 = 24 floats.
								meshLength = bb_std_lang.length(meshAttachment.m_triangles) / 3 * 4 * 3;
								this.m_slotWorldTrianglesLength[index] = meshLength;
								if (meshLength > bb_std_lang.length(this.m_slotWorldTriangles[index]))
									this.m_slotWorldTriangles[index] = new float[meshLength];
								this.p_OnCalculateWorldTriangles(this.m_slotWorldTriangles[index], this.m_slotWorldVertices[index], meshAttachment.m_triangles, meshAttachment.m_regionUVs, meshAttachment.m_renderObject);
								this.p_OnCalculateWorldColor(slot, index);
								// The hull is the first m_hullLength floats of the freshly
								// computed world vertices.
								this.p_OnCalculateWorldHull(index, meshAttachment.m_hullLength);
							}
						} else if (type == 3) {
							c_SpineSkinnedMeshAttachment skinnedAttachment = bb_std_lang.as(c_SpineSkinnedMeshAttachment.class, attachment);
							// The vertex count is not stored directly, so it is counted from
							// m_bones. Example: {1,0, 2,0,1} visits offsets 0 and 2, stops at 5,
							// and yields 2 vertices, which is 4 floats.
							int skinnedLength = 0;
							int boneOffset = 0;
							// Each entry is a bone count followed by that many bone indices; each vertex yields x and y
							for (int boneTotal = bb_std_lang.length(skinnedAttachment.m_bones); boneOffset < boneTotal; boneOffset = boneOffset + skinnedAttachment.m_bones[boneOffset] + 1)
								skinnedLength += 2;
							this.m_slotWorldVerticesLength[index] = skinnedLength;
							if (skinnedLength == 0)
								this.m_slotWorldTrianglesLength[index] = 0;
							else {
								if (skinnedLength > bb_std_lang.length(this.m_slotWorldVertices[index]))
									this.m_slotWorldVertices[index] = new float[skinnedLength];
								skinnedAttachment.p_ComputeWorldVertices(slot, this.m_slotWorldVertices[index]);
								skinnedLength = bb_std_lang.length(skinnedAttachment.m_triangles) / 3 * 4 * 3;
								this.m_slotWorldTrianglesLength[index] = skinnedLength;
								if (skinnedLength > bb_std_lang.length(this.m_slotWorldTriangles[index]))
									this.m_slotWorldTriangles[index] = new float[skinnedLength];
								this.p_OnCalculateWorldTriangles(this.m_slotWorldTriangles[index], this.m_slotWorldVertices[index], skinnedAttachment.m_triangles, skinnedAttachment.m_regionUVs, skinnedAttachment.m_renderObject);
								this.p_OnCalculateWorldColor(slot, index);
								this.p_OnCalculateWorldHull(index, skinnedAttachment.m_hullLength);
							}
						}
					}
				}
			}
			// Restoring the root bone means the next p_OnCalculate starts again from the animated
			// local values.
			rootBone.m_X = oldX;
			rootBone.m_Y = oldY;
			rootBone.m_ScaleX = oldScaleX;
			rootBone.m_ScaleY = oldScaleY;
			rootBone.m_Rotation = oldRotation;
			// The vertices changed, so the overall box is stale.
			this.m_dirtyBounding = true;
		}
	}

	/**
	 * Refreshes each qualifying slot's box, then builds one box from the points (bounding[0],
	 * bounding[1]) and (bounding[4], bounding[5]) of each. A slot qualifies when it has an
	 * attachment and at least 6 floats (three points). If no slot qualifies, the ±1e9 start values
	 * are stored unchanged, which gives an inverted box.
	 */
	public final void p_OnCalculateBounding() {
		float minX = 1e9F;
		float minY = 1e9F;
		float maxX = -1e9f;
		float maxY = -1e9f;
		this.m_dirtyBounding = false;
		float[] bounding = bb_std_lang.emptyFloatArray;
		for (int i = 0; i < bb_std_lang.length(this.m_skeleton.m_Slots); i++) {
			if (this.m_skeleton.m_Slots[i].p_Attachment() != null) {
				int total = this.m_slotWorldVerticesLength[i];
				if (total >= 6) {
					bounding = this.m_slotWorldBounding[i];
					bb_spineglue.g_SpineGetPolyBounding(this.m_slotWorldVertices[i], bounding, total);
					if (bounding[0] < minX)
						minX = bounding[0];
					if (bounding[0] > maxX)
						maxX = bounding[0];
					if (bounding[1] < minY)
						minY = bounding[1];
					if (bounding[1] > maxY)
						maxY = bounding[1];
					if (bounding[4] < minX)
						minX = bounding[4];
					if (bounding[4] > maxX)
						maxX = bounding[4];
					if (bounding[5] < minY)
						minY = bounding[5];
					if (bounding[5] > maxY)
						maxY = bounding[5];
				}
			}
		}
		this.m_bounding[0] = minX;
		this.m_bounding[1] = minY;
		this.m_bounding[2] = maxX;
		this.m_bounding[3] = minY;
		this.m_bounding[4] = maxX;
		this.m_bounding[5] = maxY;
		this.m_bounding[6] = minX;
		this.m_bounding[7] = maxY;
	}

	/**
	 * With a mix colour, each channel goes through g_Lerp from the mix colour to slot times mix
	 * colour by that channel's mix amount, then is multiplied by the skeleton tint. R, G and B are
	 * then scaled by 0.003921569 while alpha is not. Without a mix colour, each channel is simply
	 * skeleton tint times slot colour.
	 */
	public final void p_OnCalculateWorldColor(c_SpineSlot slot, int index) {
		c_GColour mixCol = slot.m_mixCol;
		if (mixCol != null) {
			this.m_slotWorldR[index] = (this.m_skeleton.m_R * bb_functions.g_Lerp(mixCol.m_r, slot.m_R * mixCol.m_r, mixCol.m_rMix) * 0.003921569f);
			this.m_slotWorldG[index] = (this.m_skeleton.m_G * bb_functions.g_Lerp(mixCol.m_g, slot.m_G * mixCol.m_g, mixCol.m_gMix) * 0.003921569f);
			this.m_slotWorldB[index] = (this.m_skeleton.m_B * bb_functions.g_Lerp(mixCol.m_b, slot.m_B * mixCol.m_b, mixCol.m_bMix) * 0.003921569f);
			this.m_slotWorldAlpha[index] = (this.m_skeleton.m_A * bb_functions.g_Lerp(mixCol.m_a, slot.m_A * mixCol.m_a, mixCol.m_aMix));
		} else {
			this.m_slotWorldR[index] = this.m_skeleton.m_R * slot.m_R;
			this.m_slotWorldG[index] = this.m_skeleton.m_G * slot.m_G;
			this.m_slotWorldB[index] = this.m_skeleton.m_B * slot.m_B;
			this.m_slotWorldAlpha[index] = this.m_skeleton.m_A * slot.m_A;
		}
	}

	/**
	 * Copies the first hullLength floats of the slot's world vertices, so it must run after those
	 * vertices are computed. A hullLength of 0 leaves an empty hull, which the debug drawing
	 * skips.
	 */
	public final void p_OnCalculateWorldHull(int index, int hullLength) {
		this.m_slotWorldHullLength[index] = hullLength;
		if (hullLength > bb_std_lang.length(this.m_slotWorldHull[index]))
			this.m_slotWorldHull[index] = new float[hullLength];
		float[] hull = this.m_slotWorldHull[index];
		float[] vertices = this.m_slotWorldVertices[index];
		for (int i = 0; i < hullLength; i++) {
			hull[i] = vertices[i];
		}
	}

	/**
	 * For each index in triangles, writes that vertex's x and y followed by its UV scaled by the
	 * renderer's width and height, so out must hold 4 floats per index. Example: index 3 reads
	 * floats 6 and 7 of both worldVertices and uvs; with width 256 and u 0.5, the stored u is 128.
	 */
	public final void p_OnCalculateWorldTriangles(float[] out, float[] worldVertices, int[] triangles, float[] uvs, c_SpineRenderObject renderer) {
		int position = 0;
		for (int i = 0, triangleCount = bb_std_lang.length(triangles); i < triangleCount; i += 3) {
			for (int ii = 0; ii < 3; ii++) {
				int v = triangles[i + ii] * 2;
				out[position] = worldVertices[v];
				out[position + 1] = worldVertices[v + 1];
				out[position + 2] = renderer.p_Width() / 1.0f * uvs[v];
				out[position + 3] = renderer.p_Height() / 1.0f * uvs[v + 1];
				position += 4;
			}
		}
	}

	/**
	 * Broadcasts each event queued by Apply or Mix2, mapped through c_Doodad.m_eventMap by the
	 * event's name and carrying its int value, then clears the list so nothing is sent twice.
	 */
	public final void p_OnProcessEvents() {
		if (!this.m_events.p_IsEmpty()) {
			c_Node82 node = this.m_events.p_FirstNode();
			for (; node != null; node = node.p_NextNode()) {
				c_SpineEvent event = node.p_Value();
				p_BroadcastEvent(c_Doodad.m_eventMap.p_Get(event.m_Data.m_Name), event.m_IntValue);
			}
			this.m_events.p_Clear();
		}
	}

	/**
	 * Recalculates if dirty, then draws mesh, region and skinned-mesh attachments in draw order.
	 * After that come the optional debug overlays: mesh edges, hulls, per-slot and overall boxes,
	 * and bones.
	 */
	public final void p_OnRender() {
		this.p_Calculate(false);
		int total;
		if (!this.m_debugHideImages) {
			total = bb_std_lang.length(this.m_skeleton.m_DrawOrder);
			// Walks the skeleton's draw order; colours and triangles are read from the per-slot
			// arrays at the loop position.
			for (int slotIndex = 0; slotIndex < total; slotIndex++) {
				c_SpineAttachment attachment = this.m_skeleton.m_DrawOrder[slotIndex].p_Attachment();
				if (attachment != null) {
					int type = attachment.m_Type;
					if (type == 2) {
						c_SpineMeshAttachment meshAttachment = bb_std_lang.as(c_SpineMeshAttachment.class, attachment);
						c_SpineRenderObject renderObject = meshAttachment.m_renderObject;
						renderObject.p_SetColourAndAlpha(this.m_slotWorldR[slotIndex], this.m_slotWorldG[slotIndex], this.m_slotWorldB[slotIndex], this.m_slotWorldAlpha[slotIndex]);
						int length = this.m_slotWorldTrianglesLength[slotIndex];
						int vertOffset;
						int index;
						// Snapping truncates only the x and y of each vertex (offsets 0, 1, 4, 5,
						// 8 and 9) while u and v stay fractional. The int cast truncates toward
						// zero, so -1.5 becomes -1.
						if (this.m_snapToPixels) {
							// Each block of 12 floats is one triangle, copied into the shared
							// m_verts before drawing.
							for (vertOffset = 0; vertOffset < length; vertOffset += 12) {
								for (index = 0; index < 12; index++)
									m_verts[index] = this.m_slotWorldTriangles[slotIndex][vertOffset + index];
								m_verts[0] = (int) m_verts[0];
								m_verts[1] = (int) m_verts[1];
								m_verts[4] = (int) m_verts[4];
								m_verts[5] = (int) m_verts[5];
								m_verts[8] = (int) m_verts[8];
								m_verts[9] = (int) m_verts[9];
								renderObject.p_Draw2(m_verts);
							}
						} else {
							for (vertOffset = 0; vertOffset < length; vertOffset += 12) {
								for (index = 0; index < 12; index++)
									m_verts[index] = this.m_slotWorldTriangles[slotIndex][vertOffset + index];
								renderObject.p_Draw2(m_verts);
							}
						}
					} else if (type == 0) {
						// Region attachments draw through the matrix built in p_OnCalculate rather
						// than through triangles.
						c_SpineRegionAttachment regionAttachment = (c_SpineRegionAttachment) (c_SpineRegionAttachment) attachment;
						regionAttachment.m_renderObject.p_SetColourAndAlpha(this.m_slotWorldR[slotIndex], this.m_slotWorldG[slotIndex], this.m_slotWorldB[slotIndex], this.m_slotWorldAlpha[slotIndex]);
						regionAttachment.m_renderObject.p_Draw3(this.m_slotMatrix[slotIndex]);
					} else if (type == 3) {
						c_SpineSkinnedMeshAttachment skinnedMeshAttachment = bb_std_lang.as(c_SpineSkinnedMeshAttachment.class, attachment);
						c_SpineRenderObject renderObject = skinnedMeshAttachment.m_renderObject;
						renderObject.p_SetColourAndAlpha(this.m_slotWorldR[slotIndex], this.m_slotWorldG[slotIndex], this.m_slotWorldB[slotIndex], this.m_slotWorldAlpha[slotIndex]);
						int length = this.m_slotWorldTrianglesLength[slotIndex];
						int vertOffset;
						int index;
						if (this.m_snapToPixels) {
							for (vertOffset = 0; vertOffset < length; vertOffset += 12) {
								for (index = 0; index < 12; index++)
									m_verts[index] = this.m_slotWorldTriangles[slotIndex][vertOffset + index];
								m_verts[0] = (int) m_verts[0];
								m_verts[1] = (int) m_verts[1];
								m_verts[4] = (int) m_verts[4];
								m_verts[5] = (int) m_verts[5];
								m_verts[8] = (int) m_verts[8];
								m_verts[9] = (int) m_verts[9];
								renderObject.p_Draw2(m_verts);
							}
						} else {
							for (vertOffset = 0; vertOffset < length; vertOffset += 12) {
								for (index = 0; index < 12; index++)
									m_verts[index] = this.m_slotWorldTriangles[slotIndex][vertOffset + index];
								renderObject.p_Draw2(m_verts);
							}
						}
					}
				}
			}
		}
		total = bb_std_lang.length(this.m_skeleton.m_Slots);
		if (total != 0) {
			// The overall box is brought up to date only when it is about to be drawn.
			if (this.m_debugBounding)
				this.p_CalculateBounding(false);
			for (int slotIndex = 0; slotIndex < total; slotIndex++) {
				c_SpineAttachment attachment = this.m_skeleton.m_Slots[slotIndex].p_Attachment();
				if (attachment != null) {
					int type = attachment.m_Type;
					// All four handled attachment types get overlays; other types are skipped.
					if (type == 1 || type == 2 || type == 3 || type == 0) {
						if (this.m_debugMesh) {
							int length = this.m_slotWorldTrianglesLength[slotIndex];
							if (length > 0) {
								// Edges run 0→1→2→0, using the x, y pairs at offsets 0/1, 4/5 and
								// 8/9 of each 12-float triangle.
								bb_graphics.g_SetColor(0.0f, 229.0f, 255.0f, 0);
								int j;
								if (this.m_snapToPixels) {
									for (j = 0; j < length; j += 12) {
										bb_graphics.g_DrawLine((int) this.m_slotWorldTriangles[slotIndex][j], (int) this.m_slotWorldTriangles[slotIndex][1 + j], (int) this.m_slotWorldTriangles[slotIndex][4 + j], (int) this.m_slotWorldTriangles[slotIndex][5 + j]);
										bb_graphics.g_DrawLine((int) this.m_slotWorldTriangles[slotIndex][4 + j], (int) this.m_slotWorldTriangles[slotIndex][5 + j], (int) this.m_slotWorldTriangles[slotIndex][8 + j], (int) this.m_slotWorldTriangles[slotIndex][9 + j]);
										bb_graphics.g_DrawLine((int) this.m_slotWorldTriangles[slotIndex][8 + j], (int) this.m_slotWorldTriangles[slotIndex][9 + j], (int) this.m_slotWorldTriangles[slotIndex][j], (int) this.m_slotWorldTriangles[slotIndex][1 + j]);
									}
								} else {
									for (j = 0; j < length; j += 12) {
										bb_graphics.g_DrawLine(this.m_slotWorldTriangles[slotIndex][j], this.m_slotWorldTriangles[slotIndex][1 + j], this.m_slotWorldTriangles[slotIndex][4 + j], this.m_slotWorldTriangles[slotIndex][5 + j]);
										bb_graphics.g_DrawLine(this.m_slotWorldTriangles[slotIndex][4 + j], this.m_slotWorldTriangles[slotIndex][5 + j], this.m_slotWorldTriangles[slotIndex][8 + j], this.m_slotWorldTriangles[slotIndex][9 + j]);
										bb_graphics.g_DrawLine(this.m_slotWorldTriangles[slotIndex][8 + j], this.m_slotWorldTriangles[slotIndex][9 + j], this.m_slotWorldTriangles[slotIndex][j], this.m_slotWorldTriangles[slotIndex][1 + j]);
									}
								}
							}
						}
						if (this.m_debugHull && this.m_slotWorldHullLength[slotIndex] > 0) {
							bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f, 0);
							bb_spineglue.g_SpineDrawLinePoly(this.m_slotWorldHull[slotIndex], this.m_slotWorldHullLength[slotIndex], this.m_snapToPixels);
						}
						if (this.m_debugBounding) {
							bb_graphics.g_SetColor(128.0f, 0.0f, 255.0f, 0);
							bb_spineglue.g_SpineDrawLinePoly(this.m_slotWorldBounding[slotIndex], -1, this.m_snapToPixels);
						}
					}
				}
			}
		}
		if (this.m_debugBones) {
			bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
			bb_graphics.g_SetAlpha(1.0f, 0);
			total = bb_std_lang.length(this.m_skeleton.m_Bones);
			int j;
			for (j = 0; j < total; j++) {
				c_SpineBone bone = this.m_skeleton.m_Bones[j];
				// Each bone line starts at the bone's world position and extends by its length
				// times the M00, M10 pair.
				bb_graphics.g_DrawLine(bone.m_WorldX, bone.m_WorldY, bone.m_Data.m_Length * bone.m_M00 + bone.m_WorldX, bone.m_Data.m_Length * bone.m_M10 + bone.m_WorldY);
			}
			for (j = 0; j < total; j++) {
				c_SpineBone bone = this.m_skeleton.m_Bones[j];
				// The first bone is drawn as a 16-pixel square with a cross; every other bone gets
				// an 8-pixel square.
				if (j == 0) {
					bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f, 0);
					int half = 8;
					bb_graphics.g_DrawLine(bone.m_WorldX - half, bone.m_WorldY - half, bone.m_WorldX + half, bone.m_WorldY - half);
					bb_graphics.g_DrawLine(bone.m_WorldX + half, bone.m_WorldY - half, bone.m_WorldX + half, bone.m_WorldY + half);
					bb_graphics.g_DrawLine(bone.m_WorldX + half, bone.m_WorldY + half, bone.m_WorldX - half, bone.m_WorldY + half);
					bb_graphics.g_DrawLine(bone.m_WorldX - half, bone.m_WorldY + half, bone.m_WorldX - half, bone.m_WorldY - half);
					bb_graphics.g_DrawLine(bone.m_WorldX, bone.m_WorldY - half + 2.0f, bone.m_WorldX, bone.m_WorldY + half + 2.0f);
					bb_graphics.g_DrawLine(bone.m_WorldX - half + 2.0f, bone.m_WorldY, bone.m_WorldX + half + 2.0f, bone.m_WorldY);
				} else {
					bb_graphics.g_SetColor(0.0f, 0.0f, 255.0f, 0);
					int half = 4;
					bb_graphics.g_DrawLine(bone.m_WorldX - half, bone.m_WorldY - half, bone.m_WorldX + half, bone.m_WorldY - half);
					bb_graphics.g_DrawLine(bone.m_WorldX + half, bone.m_WorldY - half, bone.m_WorldX + half, bone.m_WorldY + half);
					bb_graphics.g_DrawLine(bone.m_WorldX + half, bone.m_WorldY + half, bone.m_WorldX - half, bone.m_WorldY + half);
					bb_graphics.g_DrawLine(bone.m_WorldX - half, bone.m_WorldY + half, bone.m_WorldX - half, bone.m_WorldY - half);
				}
			}
		}
		if (this.m_debugBounding) {
			bb_graphics.g_SetColor(128.0f, 0.0f, 255.0f, 0);
			bb_spineglue.g_SpineDrawLinePoly(this.m_bounding, -1, this.m_snapToPixels);
		}
	}

	/**
	 * One playback step. It remembers the previous time and advances skeleton time by speed times
	 * delta; a zero delta skips the advance but still re-poses. It then resets the animation's
	 * bones to setup pose, applies the animation over the elapsed span, optionally mixes the
	 * second animation by m_mixAmount, and broadcasts the collected events.
	 */
	public final void p_OnUpdate(float delta) {
		if (this.m_animation != null && this.m_playing) {
			this.m_lastTime = this.m_skeleton.m_Time;
			if (delta != 0.0f)
				this.m_skeleton.p_Update(this.m_speed * delta);
			this.m_skeleton.p_SetBonesToSetupPose(this.m_animation.m_usedBones);
			this.m_animation.p_Apply(this.m_skeleton, this.m_lastTime, this.m_skeleton.m_Time, this.m_events, this.m_looping);
			if (this.m_mixAnimation != null)
				this.m_mixAnimation.p_Mix2(this.m_skeleton, this.m_lastTime, this.m_skeleton.m_Time, this.m_looping, this.m_events, this.m_mixAmount);
			this.m_dirty = true;
			this.p_OnProcessEvents();
			// With a loop limit, each time the duration is reached counts one loop and rewinds to
			// 0 until the limit is hit. Example: a limit of 3 rewinds after the first and second
			// ends and stops on the third. Without a limit, a non-looping animation stops, while a
			// looping one carries on.
			if (this.m_skeleton.m_Time >= this.m_animation.m_Duration) {
				if (this.m_loopLimit > 0) {
					this.m_loopCounter++;
					if (this.m_loopCounter >= this.m_loopLimit) {
						this.p_StopAnimation();
						this.m_finished = true;
					} else
						this.p_SetAnimationTimeFloat(0.0f);
				} else if (!this.m_looping) {
					this.p_StopAnimation();
					this.m_finished = true;
				}
			}
		}
	}

	/**
	 * Takes the top of the colour stack as the skeleton's tint, advances playback by the frame
	 * time in seconds (16 ms gives 0.016), then draws.
	 */
	@Override
	public final int p_Render() {
		c_GColour col = m_colstack.p_Top();
		m_skeleton.m_R = col.m_r;
		m_skeleton.m_G = col.m_g;
		m_skeleton.m_B = col.m_b;
		m_skeleton.m_A = col.m_a;
		this.p_Update((float) bb_timers.g_gameMSDelta / 1000.0f);
		this.p_DoRender();
		return 0;
	}

	@Override
	public final int p_ResetReferenceTime() {
		return 0;
	}

	/**
	 * Alpha lives on the skeleton tint and enters slot colours in p_OnCalculateWorldColor, so the
	 * pose is marked dirty.
	 */
	@Override
	public final void p_SetAlpha(float alpha) {
		this.m_skeleton.m_A = alpha;
		this.m_dirty = true;
	}

	@Override
	public final void p_SetAnimation(String name) {
		this.p_SetAnimation(this.p_GetAnimation(name));
	}

	/**
	 * Choosing the current animation again only rewinds to 0 and resumes, keeping any mix and the
	 * current pose. A different animation clears the mix, resets to setup pose and applies time 0
	 * at once, so the first frame is posed and start events fire. A null animation leaves
	 * m_dirtyPose set, so the next p_Calculate shows the setup pose. The loop counter restarts
	 * either way.
	 */
	public final void p_SetAnimation(c_SpineAnimation animation) {
		this.m_loopCounter = 0;
		if (animation == this.m_animation) {
			this.m_skeleton.m_Time = 0.0f;
			this.m_finished = false;
			this.m_playing = true;
			this.m_dirty = true;
		} else {
			this.m_mixAnimation = null;
			this.m_mixAmount = 0.0f;
			this.m_animation = animation;
			this.m_skeleton.m_Time = 0.0f;
			this.m_finished = false;
			this.m_playing = true;
			if (animation != null) {
				this.m_skeleton.p_SetToSetupPose();
				animation.p_Apply(this.m_skeleton, this.m_skeleton.m_Time, this.m_skeleton.m_Time, this.m_events, this.m_looping);
				this.p_OnProcessEvents();
				this.m_dirtyPose = false;
			} else
				this.m_dirtyPose = true;
			this.m_dirty = true;
		}
	}

	@Override
	public final void p_SetAnimationTimeFloat(float time) {
		this.m_skeleton.m_Time = time;
		if (this.m_animation != null)
			this.m_playing = true;
	}

	@Override
	public final void p_SetLooping(boolean looping) {
		this.m_looping = looping;
	}

	/**
	 * A positive loopTimes forces m_looping to false, so Apply receives false and the counter in
	 * p_OnUpdate decides restarts. Zero or less falls back to the plain looping flag.
	 */
	public final void p_SetLooping2(boolean looping, int loopTimes) {
		this.m_loopLimit = loopTimes;
		if (this.m_loopLimit > 0)
			this.m_looping = false;
		else
			this.m_looping = looping;
	}

	/**
	 * Setting a speed also resumes playback when an animation is set.
	 */
	@Override
	public final void p_SetSpeed(float speed) {
		this.m_speed = speed;
		if (this.m_animation != null)
			this.m_playing = true;
	}

	@Override
	public final int p_SetWeight(float i) {
		return 0;
	}

	/**
	 * Prepares the object for reuse by dropping the skeleton, data and animation references,
	 * emptying caches and queued events, and resetting transform, speed and last time. Playback
	 * flags and per-slot buffers are left as they are.
	 */
	@Override
	public final int p_Shelve() {
		super.p_Shelve();
		this.m_data = null;
		this.m_skeleton = null;
		this.m_animation = null;
		this.m_lastSlotLookup = null;
		this.m_lastBoneLookup = null;
		this.m_lastSlotLookupIndex = 0;
		this.m_lastSlotLookupName = "";
		this.m_lastBoneLookupName = "";
		this.m_spineStack = null;
		this.m_events.p_Clear();
		this.m_speed = 1.0f;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_scaleX = 1.0f;
		this.m_scaleY = 1.0f;
		this.m_rotation = 0.0f;
		this.m_lastTime = 0.0f;
		return 0;
	}

	/**
	 * Passes the declared array to the current attachment of each slot that has one.
	 */
	@Override
	public final int p_StateRequirements(int[] declared) {
		int numSlots = bb_std_lang.length(m_skeleton.m_Slots);
		for (int i = 0; i < numSlots; i++) {
			c_SpineAttachment attachment = m_skeleton.m_Slots[i].p_Attachment();
			if (attachment != null)
				attachment.p_StateRequirements(declared);
		}
		return 0;
	}

	/**
	 * Only clears m_playing; callers that reached an end set m_finished themselves.
	 */
	public final void p_StopAnimation() {
		if (this.m_playing)
			this.m_playing = false;
	}

	/**
	 * Skipped while an update or render is in progress on this object, mirroring the guard in
	 * p_DoRender.
	 */
	public final void p_Update(float delta) {
		if (!this.m_updating && !this.m_rendering) {
			this.m_updating = true;
			this.p_OnUpdate(delta);
			this.m_updating = false;
		}
	}

	@Override
	public final c_Instantiatable p__Fact() {
		return new c_GelSpine().m_GelSpine_new();
	}

	@Override
	public final c_Instantiatable p__Pool() {
		return m__pool;
	}
}
