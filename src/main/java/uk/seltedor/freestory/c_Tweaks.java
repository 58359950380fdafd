/*
 * Reads tweak definition text into a registry of named categories, each holding named tweak values
 * such as floats, ranges, strings, variables, colours and modifiers. m_Parse splits the text into
 * lines and hands each one to a parser chosen by its leading keyword. It makes two passes: value
 * lines first, then colours and modifiers, because modifiers link to values that must already
 * exist. All parsers share static state: the current category, the active version, and the
 * creation, save and NOLOCAL flags. The loader methods set this state around each m_Parse call,
 * and after each parsed entry the tweak service may supply a replacement line that is parsed again
 * onto the same object.
 */
package uk.seltedor.freestory;

class c_Tweaks {

    /**
     * Version given to names that carry no ".N" suffix. A "Version:" line sets it, and m_Parse
     * resets it to 0 at the start of each pass so both passes number entries alike.
     */
    static int m_parsingVersion;
    /**
     * Category name to category map; every lookup by category name in this class goes through it.
     */
    static c_StringMap12 m_categories;
    static c_PathStack m_tweakValuesPath;
    static c_ITweakService m_tweakService;

    /**
     * When false, a category or tweak name not already registered is not created: its category
     * block is skipped or its parser returns null. The loaders set it to true only for the length
     * of a load.
     */
    static boolean m_allowCreation;
    /**
     * True while the line being handled contains "NOLOCAL". Newly created tweaks take saveLocally
     * = !m_lineNoLocal, and a category header with it has its m_saveLocally cleared.
     */
    static boolean m_lineNoLocal;
    /**
     * When true, an existing tweak whose m_saveLocally is false is returned untouched, so data
     * loaded from a save only overwrites locally saved values.
     */
    static boolean m_loadingFromSave;
    static boolean m_errorOnDuplicate;
    /**
     * When false, Var lines leave a variable's current value in place and refresh only its other
     * fields; m_Reload clears it for that purpose.
     */
    static boolean m_loadVars;
    /**
     * Category that name-only tweak lookups and newly created tweaks use. A Category line or
     * m_InitAndLoad must set it before any value line is parsed, because every value parser
     * dereferences it.
     */
    static c_TweakCategory m_currentCategory;

    /**
     * Null-tolerant lookup: a null category gives null rather than failing.
     */
    public static c_TweakValue m_Get(final c_TweakCategory tc, final String name) {
        if (tc != null) {
            return tc.p_SafeGet(name);
        } else {
            return null;
        }
    }

    /**
     * Two-step lookup by names. It returns null when the category is unknown, and otherwise
     * returns whatever p_SafeGet gives for the tweak name.
     */
    public static c_TweakValue m_Get2(final String cat, final String name) {
        final c_TweakCategory tc = c_Tweaks.m_categories.p_Get(cat);
        if (tc != null) {
            return tc.p_SafeGet(name);
        }
        return null;
    }

    /**
     * Returns the registered category, creating and registering an empty one on a miss, so
     * repeated calls with the same name share one object.
     */
    public static c_TweakCategory m_GetOrAddCategory(final String cat) {
        c_TweakCategory result = c_Tweaks.m_categories.p_Get(cat);
        if (result == null) {
            result = new c_TweakCategory().m_TweakCategory_new2();
            result.m_name = cat;
            c_Tweaks.m_categories.p_Add7(cat, result);
        }
        return result;
    }

    /**
     * Makes the category named by the first comma parameter current. A false return, when the
     * category is unknown and creation is off, makes m_Parse skip lines until the next
     * "EndCategory".
     */
    public static boolean m_ParseCategory(final String line) {
        boolean ok = true;
        final String[] params = c_StringUtils.m_ParseParams(line, ",");
        if (c_Tweaks.m_categories.p_Contains(params[0])) {
            c_Tweaks.m_currentCategory = c_Tweaks.m_categories.p_Get(params[0]);
        } else if (c_Tweaks.m_allowCreation) {
            c_Tweaks.m_currentCategory = new c_TweakCategory().m_TweakCategory_new(params[0]);
            c_Tweaks.m_categories.p_Add7(params[0], c_Tweaks.m_currentCategory);
        } else {
            ok = false;
        }
        return ok;
    }


    public static int m_DuplicateDetected(String n) {
        return 0;
    }

    /**
     * Splits a "Name.Version" parameter and accepts it only if the version is not older than the
     * tweak's stored one. Equal versions are accepted. For example, with stored version 2,
     * "Speed.3" sets the name to "Speed" and the version to 3 and returns 1. Plain "Speed" uses
     * m_parsingVersion, so with that at 0 it returns 0 and changes nothing.
     */
    public static int m_ParseNameVersion(final c_TweakValue tweak, final String param) {

        int result = 1;
        final String[] nameVersion = bb_std_lang.split(param, ".");
        int newVersion = c_Tweaks.m_parsingVersion;
        if (bb_std_lang.length(nameVersion) > 1) {
            newVersion = bb_numberparser.g_TryStrToInt(nameVersion[1]);
        }
        if (newVersion >= tweak.m_version) {
            tweak.m_name = nameVersion[0];
            tweak.m_version = newVersion;
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * Everything after the first "TT:" is the tooltip, up to the end of the line. For
     * "...,TT:Boost speed" the result is "Boost speed".
     */
    public static String m_ParseToolTip(String line)
    {
        int index = line.indexOf("TT:", 0);
        if (index < 0)
        {
            return "No tooltip available.";
        } else {
            return bb_std_lang.slice(line, index + 3);
        }
    }

    public static boolean m_ParseHidden(String line)
    {
        return line.indexOf("$HIDE") != -1;
    }

    /**
     * Parameters are name[.version], display name, value, scale, and optionally min and max. A
     * non-null return tells m_Parse to ask the tweak service for an override line.
     */
    public static c_TweakValueFloat m_ParseFloat(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");

        // Lookups use the name without its version suffix, so "Speed.3" and "Speed" address the
        // same entry.
        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];
        c_TweakValueFloat tweak = null;
        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            // An existing entry of a different kind makes the cast give null, and the line is
            // dropped.
            tweak = bb_std_lang.as(c_TweakValueFloat.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            // Clearing m_preallocated marks the entry as defined by a line, so a later definition
            // of the same name reaches m_DuplicateDetected.
            if (tweak.m_preallocated == false) {
                m_DuplicateDetected(nameNoVersion);
            }
            tweak.m_preallocated = false;
            // A Float line never overwrites an entry that is a c_GameVariable; such entries are
            // filled only by Var lines.
            if (bb_std_lang.as(c_GameVariable.class, tweak) != null) {
                return tweak;
            }
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_TweakValueFloat().m_TweakValueFloat_new2();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        // An older version only stops the update when the category saves locally. Otherwise the
        // fields below are still overwritten, while the stored name and version stay as they were.
        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }

        tweak.m_displayName = params[1];
        // An empty display name falls back to the bare tweak name.
        if (tweak.m_displayName.length() == 0) {
            tweak.m_displayName = tweak.m_name;
        }
        tweak.m_value = Float.parseFloat(params[2].trim());
        tweak.m_scale = Float.parseFloat(params[3].trim());
        // Min and max are read as a pair, so a line with more than four parameters is expected to
        // have both.
        if (bb_std_lang.length(params) > 4) {
            tweak.m_min = Float.parseFloat(params[4].trim());
            tweak.m_max = Float.parseFloat(params[5].trim());
        }
        tweak.m_ToolTip = m_ParseToolTip(line);
        tweak.m_hidden = m_ParseHidden(line);
        return tweak;
    }

    /**
     * Parameters are name[.version], display name, min, max and scale. Unlike the other value
     * parsers, it reports every existing entry to m_DuplicateDetected and does not track
     * m_preallocated.
     */
    public static c_TweakValueFloatRange m_ParseRange(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");
        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];

        c_TweakValueFloatRange tweak = null;

        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            m_DuplicateDetected(nameNoVersion);

            tweak = bb_std_lang.as(c_TweakValueFloatRange.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(
                    nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_TweakValueFloatRange().m_TweakValueFloatRange_new();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }


        tweak.m_displayName = params[1];
        // The fallback display name is qualified with the category, for example "Combat.Damage".
        if (tweak.m_displayName.length() == 0) {
            tweak.m_displayName = c_Tweaks.m_currentCategory.m_name + "." + tweak.m_name;
        }
        tweak.m_minvalue = Float.parseFloat(params[2].trim());
        tweak.m_maxvalue = Float.parseFloat(params[3].trim());
        tweak.m_scale = Float.parseFloat(params[4].trim());
        tweak.m_ToolTip = m_ParseToolTip(line);
        tweak.m_hidden = m_ParseHidden(line);
        return tweak;
    }

    /**
     * Parameters are name[.version], display name and value. It follows the same find, create and
     * version rules as m_ParseFloat.
     */
    public static c_TweakValueString m_ParseString(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");

        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];

        c_TweakValueString tweak = null;
        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            tweak = bb_std_lang.as(c_TweakValueString.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(
                    nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            if (tweak.m_preallocated == false) {
                m_DuplicateDetected(nameNoVersion);
            }
            tweak.m_preallocated = false;
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_TweakValueString().m_TweakValueString_new2();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }


        tweak.m_displayName = params[1];
        if (tweak.m_displayName.length() == 0) {
            tweak.m_displayName = tweak.m_name;
        }
        // The value is stored exactly as parsed and is not trimmed.
        tweak.m_value = params[2];
        tweak.m_ToolTip = m_ParseToolTip(line);
        tweak.m_hidden = m_ParseHidden(line);
        return tweak;
    }

    /**
     * Parameters are name[.version], display name, value, scale, and optionally min and max. The
     * value is applied only while m_loadVars is set.
     */
    public static c_GameVariable m_ParseVariable(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");
        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];

        c_GameVariable tweak = null;
        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            tweak = bb_std_lang.as(c_GameVariable.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            if (tweak.m_preallocated == false) {
                m_DuplicateDetected(nameNoVersion);
            }
            tweak.m_preallocated = false;
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_GameVariable().m_GameVariable_new2();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }

        tweak.m_displayName = params[1];
        if (tweak.m_displayName.length() == 0) {
            tweak.m_displayName = c_Tweaks.m_currentCategory.m_name + "." + tweak.m_name;
        }
        if (c_Tweaks.m_loadVars) {
            tweak.m_value = Float.parseFloat(params[2].trim());
        }
        // With fewer than four parameters the problem is logged and the existing scale is kept;
        // parsing goes on.
        if (bb_std_lang.length(params) < 4) {
            bb_disclog.g_DiscLog("ERROR: TweakValueVar " + nameNoVersion
                    + " has too few parameters (At least 4 expected)");
        } else {
            tweak.m_scale = Float.parseFloat(params[3].trim());
        }
        if (bb_std_lang.length(params) > 4) {
            tweak.m_min = Float.parseFloat(params[4].trim());
            tweak.m_max = Float.parseFloat(params[5].trim());
        }
        tweak.m_ToolTip = m_ParseToolTip(line);
        tweak.m_hidden = m_ParseHidden(line);
        return tweak;
    }

    /**
     * Sets the version used by later lines without an explicit suffix, until the next Version line
     * or the end of the pass.
     */
    public static int m_ParseVersion(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");

        c_Tweaks.m_parsingVersion = bb_numberparser.g_TryStrToInt(params[0]);
        return 0;
    }

    /**
     * Parameters are name[.version], display name and colour text, which the colour object parses
     * itself. An empty display name is kept as it is, with no fallback.
     */
    public static c_TweakValueColour m_ParseColour(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");

        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];

        c_TweakValueColour tweak = null;
        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            tweak = bb_std_lang.as(c_TweakValueColour.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(
                    nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            if (tweak.m_preallocated == false) {
                m_DuplicateDetected(nameNoVersion);
            }
            tweak.m_preallocated = false;
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_TweakValueColour().m_TweakValueColour_new2();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }

        tweak.m_displayName = params[1];
        tweak.m_col.p_SetFromString(params[2]);
        tweak.m_ToolTip = m_ParseToolTip(line);
        tweak.m_hidden = m_ParseHidden(line);

        return tweak;
    }

    /**
     * Adds each modifier to a list once, so parsing the same modifier line again, as with a
     * service override, does not register it twice.
     */
    public static int m_SafeAdd(c_List3 list, c_Modifier modifier) {
        if (!list.p_Contains3(modifier)) {
            list.p_AddLast4(modifier);
        }
        return 0;
    }

    /**
     * Fills the fields shared by linear and envelope modifiers. params[1] is the input tweak,
     * params[2] and params[3] give the input range, params[4] is the output target, params[5] and
     * params[6] give the output range, and an optional params[7] holds the clamp flags. The caller
     * must already have set tweak.m_name through m_ParseNameVersion, since the display name is
     * copied from it.
     */
    public static c_LinearMod m_ParseBuff(String line, String[] params, c_LinearMod tweak) {
        tweak.m_displayName = tweak.m_name;
        final int dotIndex = params[1].indexOf(".", 0);
        tweak.m_inputname = params[1];
        // "Cat.Name" looks the input up in another category; a bare name uses the current
        // category. The result must be a float tweak, or it ends up null.
        if (dotIndex >= 0) {
            tweak.m_basedOn = bb_std_lang.as(c_TweakValueFloat.class, m_Get2(bb_std_lang.slice(params[1], 0,
                    dotIndex), bb_std_lang.slice(params[1], dotIndex + 1)));
        } else {
            tweak.m_basedOn = bb_std_lang.as(c_TweakValueFloat.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(
                    params[1]));
        }
        if (tweak.m_basedOn == null) {

            bb_std_lang.print("Can't find tweak to base on: " + line);
            String sline = line;
    		bb_std_lang.error("Can't find tweak to base on: " + sline);
        }
        tweak.m_inputStart = Float.parseFloat(params[2].trim());
        tweak.m_inputEnd = Float.parseFloat(params[3].trim());

        final String[] output = bb_std_lang.split(params[4], ".");

        // A first segment that names a category is read as a cross-category reference.
        // "Combat.Damage.Min" goes to the min list of range Damage in category Combat, while
        // "Combat.Health" goes to the dependency list of that tweak.
        if (c_Tweaks.m_categories.p_Get(output[0]) != null) {
            if (bb_std_lang.length(output) == 3) {
                // Output is a SubTweak
                c_TweakValueFloatRange rangeTweak = c_TweakValueFloatRange.m_Get(output[0], output[1]);

                // Any suffix other than exactly "Min" is treated as the max side.
                if (output[2].compareTo("Min") == 0) {
                    m_SafeAdd(rangeTweak.m_mindependencies, tweak);
                } else {
                    m_SafeAdd(rangeTweak.m_maxdependencies, tweak);
                }
            } else {
                // Output is a tweak in another category
                c_TweakValue outputTweak = c_TweakValue.m_Get(output[0], output[1]);
                m_SafeAdd(outputTweak.m_dependencies, tweak);
            }
        } else {
            // Output is SubTweak
            if (bb_std_lang.length(output) == 2) {
                // Without a category prefix, "Damage.Min" or "Damage.Max" addresses a range in the
                // current category.
                c_TweakValueFloatRange rangeTweak = bb_std_lang.as(c_TweakValueFloatRange.class,
                        c_Tweaks.m_currentCategory.m_tweaks.p_Get(output[0]));
                if (output[1].compareTo("Min") == 0) {
                    m_SafeAdd(rangeTweak.m_mindependencies, tweak);
                } else {
                    m_SafeAdd(rangeTweak.m_maxdependencies, tweak);
                }
            } else {
                // Output is a Tweak
                c_TweakValue outputTweak = c_Tweaks.m_currentCategory.m_tweaks.p_Get(output[0]);
                m_SafeAdd(outputTweak.m_dependencies, tweak);
            }
        }


        tweak.m_outputname = params[4];
        tweak.m_outputStart = Float.parseFloat(params[5].trim());
        tweak.m_outputEnd = Float.parseFloat(params[6].trim());
        // The flag field can hold both markers: "LR" sets low clamping and "HR" sets high
        // clamping.
        if (bb_std_lang.length(params) > 7) {
            if (params[7].indexOf("LR") != -1) {
                tweak.m_clampLow = true;
            }
            if (params[7].indexOf("HR") != -1) {
                tweak.m_clampHigh = true;
            }
        }

        tweak.m_ToolTip = m_ParseToolTip(line);
        tweak.m_hidden = m_ParseHidden(line);
        return tweak;
    }

    /**
     * type is 0 for "EnvelopeBuff" lines and 1 for "EnvelopeMult" lines, as passed by m_Parse.
     * Find, create and version handling match m_ParseLinearMod.
     */
    public static c_EnvelopeMod m_ParseEnvelopeMod(String line, int type) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");

        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];
        c_EnvelopeMod tweak = null;
        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            m_DuplicateDetected(nameNoVersion);

            tweak = bb_std_lang.as(c_EnvelopeMod.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_EnvelopeMod().m_EnvelopeMod_new();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }

        tweak.m_type = type;

        m_ParseBuff(line, params, tweak);

        // Envelope points follow the eight buff parameters
        for (int i = 0; i <= 10; i = i + 1)
        {
            // Up to eleven points are read from params[8] to params[18]. Points with no parameter
            // keep their previous values; a line with 10 parameters sets only points 0 and 1.
            if (bb_std_lang.length(params) > i + 8)
            {
                tweak.m_points[i] = Float.parseFloat(params[i + 8].trim());
            }
        }

        return tweak;
    }

    /**
     * Same entry handling as the value parsers; m_ParseBuff then reads all the fields.
     */
    public static c_LinearMod m_ParseLinearMod(String line) {
        String[] params = c_StringUtils.m_ParseParams(line, ",");

        String nameNoVersion = bb_std_lang.split(params[0], ".")[0];

        c_LinearMod tweak = null;
        if (c_Tweaks.m_currentCategory.m_tweaks.p_Contains(nameNoVersion)) {
            m_DuplicateDetected(nameNoVersion);
            tweak = bb_std_lang.as(c_LinearMod.class, c_Tweaks.m_currentCategory.m_tweaks.p_Get(nameNoVersion));
            if (tweak == null) {
                return tweak;
            }
            if (!tweak.m_saveLocally && c_Tweaks.m_loadingFromSave) {
                return tweak;
            }
        } else if (c_Tweaks.m_allowCreation) {
            tweak = new c_LinearMod().m_LinearMod_new();
            tweak.m_saveLocally = !c_Tweaks.m_lineNoLocal;
            c_Tweaks.m_currentCategory.m_tweaks.p_Add8(nameNoVersion, tweak);
        } else {
            return tweak;
        }

        if (m_ParseNameVersion(tweak, params[0]) == 0) {
            if (c_Tweaks.m_currentCategory.m_saveLocally) {
                return tweak;
            }
        }

        m_ParseBuff(line, params, tweak);

        return tweak;
    }

    /**
     * isFromSave sets m_loadingFromSave, and localOnly skips every category whose header line
     * contains NOLOCAL. m_currentCategory is not reset here, so lines before the first Category
     * header go to whichever category was current before the call.
     */
    public static int m_Parse(String file, boolean isFromSave, boolean errorOnDuplicate, boolean localOnly) {
        c_Tweaks.m_parsingVersion = 0;
        c_Tweaks.m_loadingFromSave = isFromSave;
        c_Tweaks.m_errorOnDuplicate = errorOnDuplicate;
        String[] lines = bb_std_lang.split(file, "\n");

        boolean skippingCategory = false;
        c_TweakValue currentTweak;
        String newLine;
        for (int i = 0; i <= bb_std_lang.length(lines) - 1; i = i + 1) {
            String line = lines[i].trim();
            // The NOLOCAL flag is worked out before the empty-line check, so it always reflects
            // the line being handled.
            c_Tweaks.m_lineNoLocal = line.indexOf("NOLOCAL") != -1;
            if (line.length() == 0) {
                continue;
            }
            // A skipped block ends at the first line starting with "EndCategory"; that line itself
            // is also consumed.
            if (skippingCategory) {
                if (line.startsWith("EndCategory")) {
                    skippingCategory = false;
                }
                continue;
            }
            // Lines are dispatched on the character code of their first character: 67 is 'C', 70
            // 'F', 82 'R', 83 'S', 86 'V'. Any other first character is ignored in this pass.
            int firstChar = line.charAt(0);
            if (firstChar == 67) {
                if (line.startsWith("Category")) {
                    if (localOnly && c_Tweaks.m_lineNoLocal) {
                        skippingCategory = true;
                    } else {
                        if (m_ParseCategory(line)) {
                            if (c_Tweaks.m_lineNoLocal) {
                                c_Tweaks.m_currentCategory.m_saveLocally = false;
                            }
                        } else {
                            skippingCategory = true;
                        }
                    }
                    continue;
                }
                continue;
            }
            if (firstChar == 70) {
                if (line.startsWith("Float:")) {
                    currentTweak = m_ParseFloat(line);
                    // The override line from the service is parsed by the same parser. It finds
                    // the entry just parsed by name and overwrites its fields, subject to the same
                    // version check.
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseFloat(newLine);
                        }
                    }
                    continue;
                }
                continue;
            }
            if (firstChar == 82) {
                if (line.startsWith("Range:")) {
                    currentTweak = m_ParseRange(line);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseRange(newLine);
                        }
                    }
                    continue;
                }
                continue;
            }
            if (firstChar == 83) {
                if (line.startsWith("String:")) {
                    currentTweak = m_ParseString(line);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseString(newLine);
                        }
                    }
                    continue;
                }
                continue;
            }
            if (firstChar == 86) {
                if (line.startsWith("Var:")) {
                    currentTweak = m_ParseVariable(line);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseVariable(newLine);
                        }
                    }
                }
                // Var and Version lines both start with 'V'; each is tested by its own check.
                if (line.startsWith("Version:")) {
                    m_ParseVersion(line);
                }
                continue;
            }
        }

        // Second pass: colours and modifiers, which refer to tweaks read in the first pass
        skippingCategory = false;
        // The skip state is cleared and the version reset to 0 so that Category and Version lines
        // are replayed in the same order as in the first pass.
        c_Tweaks.m_parsingVersion = 0;
        for (int i = 0; i <= bb_std_lang.length(lines) - 1; i = i + 1) {
            String line = lines[i].trim();
            c_Tweaks.m_lineNoLocal = line.indexOf("NOLOCAL") != -1;
            if (line.length() == 0) {
                continue;
            }
            if (skippingCategory) {
                if (line.startsWith("EndCategory")) {
                    skippingCategory = false;
                }
                continue;
            }
            int firstChar = line.charAt(0);
            // Category headers are handled again here so that modifier lines resolve bare names
            // against the right category. The Colour check follows in the same branch without a
            // continue in between.
            if (firstChar == 67) {
                if (line.startsWith("Category")) {
                    if (localOnly && c_Tweaks.m_lineNoLocal) {
                        skippingCategory = true;
                    } else {
                        if (m_ParseCategory(line)) {
                            if (c_Tweaks.m_lineNoLocal) {
                                c_Tweaks.m_currentCategory.m_saveLocally = false;
                            }
                        } else {
                            skippingCategory = true;
                        }
                    }
                }
                if (line.startsWith("Colour")) {
                    currentTweak = m_ParseColour(line);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseColour(newLine);
                        }
                    }
                }
                continue;
            }
            // Here 69 is 'E' and 76 is 'L'. "EndCategory" lines also start with 'E' and are
            // ignored when no block is being skipped.
            if (firstChar == 69) {
                if (line.startsWith("EnvelopeBuff")) {
                    currentTweak = m_ParseEnvelopeMod(line, 0);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseEnvelopeMod(newLine, 0);
                        }
                    }
                    continue;
                }
                if (line.startsWith("EnvelopeMult")) {
                    currentTweak = m_ParseEnvelopeMod(line, 1);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseEnvelopeMod(newLine, 1);
                        }
                    }
                    continue;
                }
                continue;
            }
            if (firstChar == 76) {
                if (line.startsWith("LinearBuff:")) {
                    currentTweak = m_ParseLinearMod(line);
                    if (currentTweak != null) {
                        newLine = m_tweakService.p_GetTweakDefinition(c_Tweaks.m_currentCategory.m_name,
                                currentTweak.m_name);
                        if (newLine.length() != 0) {
                            m_ParseLinearMod(newLine);
                        }
                    }
                    continue;
                }
                continue;
            }
            if (firstChar == 86) {
                if (line.startsWith("Version:")) {
                    m_ParseVersion(line);
                }
                continue;
            }
        }

        return 0;
    }


    /**
     * Loads "TweakValues.txt" from the tweak search path; if the path finds no file, nothing is
     * parsed. firstLoad is passed on as the duplicate-error flag.
     */
    public static int m_LoadAllTweaks(boolean firstLoad, boolean localOnly) {
        String filename = m_tweakValuesPath.p_FindFile("TweakValues.txt");
        if (filename.length() > 0) {
            String file = bb_app.g_LoadString(filename);
            m_Parse(file, false, firstLoad, localOnly);
        }
        return 0;
    }

    /**
     * Registers and selects the "Global" category so that value lines before any Category header
     * have a target. Creation is allowed only for the length of the load.
     */
    public static int m_InitAndLoad() {
        c_Tweaks.m_currentCategory = c_Tweaks.m_GetOrAddCategory("Global");
        m_categories.p_Set18("Global", c_Tweaks.m_currentCategory);
        c_Tweaks.m_allowCreation = true;
        m_LoadAllTweaks(true, false);
        c_Tweaks.m_allowCreation = false;
        return 0;
    }

    public static c_TweakCategory m_GetCategory(String cat) {
        return m_categories.p_Get(cat);
    }

    /**
     * Reparses the main file with creation allowed but m_loadVars off. Definitions and new entries
     * are picked up, while variables keep their current values.
     */
    public static int m_Reload() {
        c_Tweaks.m_allowCreation = true;
        c_Tweaks.m_loadVars = false;
        m_LoadAllTweaks(false, false);
        c_Tweaks.m_loadVars = true;
        c_Tweaks.m_allowCreation = false;
        return 0;
    }

    /**
     * Parses any named file found on the tweak path, as non-save data covering all categories, and
     * allows creation only while it runs.
     */
    public static int m_LoadExtraTweaks(String filename) {
        c_Tweaks.m_allowCreation = true;
        String path = m_tweakValuesPath.p_FindFile(filename);
        if (path.length() > 0) {
            String file = bb_app.g_LoadString(path);
            m_Parse(file, false, false, false);
        }
        c_Tweaks.m_allowCreation = false;
        return 0;
    }

}
