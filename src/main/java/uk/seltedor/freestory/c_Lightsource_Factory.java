/*
 * Builds a directional light from a parsed direction, fills a 256-entry lighting table and a
 * mirrored copy from the light's angle to sampled directions, then appends the light to the
 * screen.
 */
package uk.seltedor.freestory;

class c_Lightsource_Factory extends c_SceneFactory implements c_BufferParsable {
    public final c_Lightsource_Factory m_Lightsource_Factory_new() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String word) {
        c_GelLightsource inst = c_Instance11.m_Allocate();
        c_Phrase params = c_Phrase.m_ParseFromBuffer(null, 0).p_PopTupleContents();
        inst.m_direction.m_x = params.p_PopFloat(0.0f);
        inst.m_direction.m_y = params.p_PopFloat(0.0f);
        inst.m_direction.m_z = params.p_PopFloat(1.0f);
        // Defaults to (0,0,1); normalising keeps each dot product in [-1,1].
        inst.m_direction.p_Set44(inst.m_direction.p_Normalize());
        c_Vec3 v = new c_Vec3().m_Vec3_new();
        c_IlluminationMap im = new c_IlluminationMap().m_IlluminationMap_new();
        inst.m_lightmap = im;
        // Low nibble gives the up angle, -90 to 90 in 12-degree steps; high nibble gives the
        // around angle, in 22.5-degree steps from 135.
        for (int i = 0; i < 256; i++) {
            float upAngle = ((((float) (i & 15)) * 180.0f) / 15.0f) - 90.0f;
            float aroundAngle = ((((float) (i >> 4)) * 360.0f) / 16.0f) + 135.0f;
            v.m_z = -((float) Math.sin((double) (bb_std_lang.D2R * upAngle)));
            float h = (float) Math.cos((double) (bb_std_lang.D2R * upAngle));
            v.m_x = ((float) Math.cos((double) (bb_std_lang.D2R * aroundAngle))) * h;
            v.m_y = ((float) Math.sin((double) (bb_std_lang.D2R * aroundAngle))) * h;
            // Entries span 1 to 255; i = 0 points along (0,0,1), which gives 1 with the default
            // direction.
            im.m_lighting[i] = (int) (128.0f - (127.0f * v.p_Dot2(inst.m_direction)));
            // Reverses only the high nibble: i = 0x10 lands at j = 0xE0, and the up index is kept.
            int j = (240 - (i & 240)) + (i & 15);
            inst.m_lightmap.m_lighting_flipped[j] = inst.m_lightmap.m_lighting[i];
        }
        c_SceneFactory.m_AppendToScreen(inst);
        params.p_Shelve();
        return 0;
    }
}
