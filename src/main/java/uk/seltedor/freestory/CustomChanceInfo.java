/*
 * Holds the setup of one custom match chance, parsed from a row of text fields, and the result the
 * player produced in it. m_CustomChanceInfo_new2 turns the row into a chance type, pitch side,
 * difficulty, kits, stadium and conditions, reading player, club and team globals as it goes. When
 * the chance is played, p_FinishedChance or p_FinishedSwipeChance records the kick values and the
 * recorded run and swipe lists. p_Save writes the finished flag, seed, difficulty, pitch side,
 * kick values and both lists as comma-separated text, and p_Load4 reads that same order back from
 * a split row, starting at a given offset.
 */
package uk.seltedor.freestory;

class c_CustomChanceInfo {
    boolean m_training = false;
    boolean m_reversePitch = false;
    c_Stack20 m_swipeMoves = null;
    c_Stack21 m_playerMakeRuns = null;
    int m_pitchside = 0;
    int m_chanceType = 0;
    int m_difficulty = 0;
    String m_opponentKitA = "";
    String m_opponentKitB = "";
    String m_opponentKitC = "";
    /**
     * Stays -1 unless the row's first kit colour starts with "$", which sets it to 0.
     */
    int m_opponentKitStyle = -1;
    int m_stadium = 0;
    String m_stadCol1 = "";
    String m_stadCol2 = "";
    String m_stadCol3 = "";
    String m_crowd = "Empty";
    String m_weather = "Sun";
    String m_timeOfDay = "AM";
    /**
     * Both stay -1 when the row leaves the matching column empty.
     */
    int m_numOfDefenders = -1;
    int m_numOfTeammates = -1;
    String m_interruptType = "";
    /**
     * Holds the row's value times 1000, so a row value of 30 gives 30000.
     */
    int m_timeLimit = 0;
    String m_friendTag = "";
    String m_rivalTag = "";
    boolean m_defenceNoFouls = true;
    boolean m_hideKeeper = false;
    /**
     * Set by p_FinishedChance, by p_FinishedSwipeChance or by a loaded flag of 1; p_Load4 reads
     * kick values and lists only when it is true.
     */
    boolean m_finishedChance = false;
    float m_kickDelay = 0.0f;
    float m_kickCurl = 0.0f;
    float m_kickDip = 0.0f;
    float m_kickDir = 0.0f;
    float m_kickHeight = 0.0f;
    float m_kickPower = 0.0f;
    /**
     * In the shown code only p_Load4 sets this; the row constructor leaves it 0.
     */
    int m_seed = 0;
    String m_bespokeChanceId = "";

    /**
     * Leaves every field at its declared default, including both move stacks as null.
     */
    public final c_CustomChanceInfo m_CustomChanceInfo_new() {
        return this;
    }

    /**
     * Needs a row of at least 54 columns: column 1 picks the chance type, and the odd columns from
     * 25 to 53 hold optional settings, where an empty column keeps the field's default. Numeric
     * columns go through g_TryStrToInt, except the bounds of a "Random" training difficulty.
     */
    public final c_CustomChanceInfo m_CustomChanceInfo_new2(String[] fields) {
        this.m_training = false;
        this.m_reversePitch = false;
        this.m_swipeMoves = new c_Stack20().m_Stack_new();
        this.m_playerMakeRuns = new c_Stack21().m_Stack_new();
        // A roll of 1, 2 or 3 maps to pitch side 0, 1 or 2, and any other result leaves 0. The
        // free kick and penalty labels below override this with side 1.
        int r = bb_various.g_Rand(3);
        if (r == 1) {
            this.m_pitchside = 0;
        } else if (r == 2) {
            this.m_pitchside = 1;
        } else if (r == 3) {
            this.m_pitchside = 2;
        }
        // Left and right variants share a chance type and differ only in m_reversePitch. Training
        // labels take their difficulty from the player's matching training level, which column 25
        // can still replace. An unknown label leaves the type at 0.
        String s = fields[1];
        if (s.compareTo("C Dribble") == 0) {
            this.m_chanceType = 11;
        } else if (s.compareTo("C Defense") == 0) {
            this.m_chanceType = 12;
        } else if (s.compareTo("KC Midfield") == 0) {
            this.m_chanceType = 1;
        } else if (s.compareTo("KC Wing R") == 0) {
            this.m_chanceType = 8;
        } else if (s.compareTo("KC Wing L") == 0) {
            this.m_chanceType = 8;
            this.m_reversePitch = true;
        } else if (s.compareTo("KC Corner R") == 0) {
            this.m_chanceType = 7;
        } else if (s.compareTo("KC Corner L") == 0) {
            this.m_chanceType = 7;
            this.m_reversePitch = true;
        } else if (s.compareTo("KC Goal") == 0) {
            this.m_chanceType = 2;
        } else if (s.compareTo("KC Free Kick") == 0) {
            this.m_chanceType = 3;
            this.m_pitchside = 1;
        } else if (s.compareTo("KC Penalty") == 0) {
            this.m_chanceType = 4;
            this.m_pitchside = 1;
        } else if (s.compareTo("HC Midfield") == 0) {
            this.m_chanceType = 9;
        } else if (s.compareTo("HC Wing R") == 0) {
            this.m_chanceType = 13;
        } else if (s.compareTo("HC Wing L") == 0) {
            this.m_chanceType = 13;
            this.m_reversePitch = true;
        } else if (s.compareTo("HC Goal") == 0) {
            this.m_chanceType = 10;
        } else if (s.compareTo("Train Pace") == 0) {
            this.m_chanceType = 8;
            this.m_training = true;
            this.m_difficulty = FreeStoryGlobals.g_player.m_paceTrainingLvl;
        } else if (s.compareTo("Train Power") == 0) {
            this.m_chanceType = 4;
            this.m_training = true;
            this.m_difficulty = FreeStoryGlobals.g_player.m_powerTrainingLvl;
        } else if (s.compareTo("Train Technique") == 0) {
            this.m_chanceType = 2;
            this.m_training = true;
            this.m_difficulty = FreeStoryGlobals.g_player.m_techniqueTrainingLvl;
        } else if (s.compareTo("Train Vision") == 0) {
            this.m_chanceType = 6;
            this.m_training = true;
            this.m_difficulty = FreeStoryGlobals.g_player.m_visionTrainingLvl;
        } else if (s.compareTo("Train Free Kick") == 0) {
            this.m_chanceType = 3;
            this.m_training = true;
            this.m_difficulty = FreeStoryGlobals.g_player.m_setpiecesTrainingLvl;
        } else if (s.compareTo("Train Defense") == 0) {
            this.m_chanceType = 9;
            this.m_training = true;
            this.m_difficulty = FreeStoryGlobals.g_player.m_defenseTrainingLvl;
        }
        if (fields[27].length() > 0) {
            this.m_opponentKitA = fields[27];
        }
        if (fields[29].length() > 0) {
            this.m_opponentKitB = fields[29];
        }
        if (fields[31].length() > 0) {
            this.m_opponentKitC = fields[31];
        }
        // A kit A starting with "$" gives style 0, a bib colour for kit A chosen against team 2's
        // first shirt colour, and team 1's shorts colour for kit C.
        if (this.m_opponentKitA.startsWith("$")) {
            this.m_opponentKitStyle = 0;
            String bibA = "#FFFF00";
            String bibB = "#0000FF";
            c_GColour dcol1 = new c_GColour().m_GColour_new(bibA);
            c_GColour dcol2 = new c_GColour().m_GColour_new(c_TMatch.m_team2.p_GetShirtColour1(true));
            // Fall back to the second bib colour when the default clashes with the opponent's shirt
            if (dcol1.p_Distance(dcol2) < 20.0f) {
                this.m_opponentKitA = bibB;
            } else {
                this.m_opponentKitA = bibA;
            }
            this.m_opponentKitC = c_TMatch.m_team1.p_GetShortsColour(false);
        }
        // Outside training, fields[25] is a plain number. In training, "Random:5:10" passes 5 and
        // 10 to bb_various.g_Rand2, and any other "Random" form uses 1 and 20. Non-numeric bounds make
        // Integer.parseInt throw.
        if (!this.m_training) {
            if (fields[25].length() > 0) {
                this.m_difficulty = bb_numberparser.g_TryStrToInt(fields[25]);
            }
        } else if (fields[25].startsWith("Random")) {
            String[] ds = bb_std_lang.split(fields[25], ":");
            if (bb_std_lang.length(ds) == 3) {
                this.m_difficulty = bb_various.g_Rand2(Integer.parseInt(ds[1].trim()), Integer.parseInt(ds[2].trim()));
            } else {
                this.m_difficulty = bb_various.g_Rand2(1, 20);
            }
        } else if (fields[25].length() > 0) {
            // In training with column 25 empty, the difficulty keeps the training level set from
            // column 1.
            this.m_difficulty = bb_numberparser.g_TryStrToInt(fields[25]);
        }
        // A "$" stadium tag takes the size and three colours from the player's tag collection. A
        // plain number is the size, and the colours then come from the player's club. An empty
        // column keeps stadium 0 and empty colours.
        String stadTag = fields[33];
        if (stadTag.length() > 0) {
            if (stadTag.startsWith("$")) {
                StadiumInfo stad = FreeStoryGlobals.g_player.m_tagsCollection.p_GetStadiumInfo(stadTag);
                this.m_stadium = stad.size;
                this.m_stadCol1 = stad.col1;
                this.m_stadCol2 = stad.col2;
                this.m_stadCol3 = stad.col3;
            } else {
                this.m_stadium = bb_numberparser.g_TryStrToInt(stadTag);
                this.m_stadCol1 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(1);
                this.m_stadCol2 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(2);
                this.m_stadCol3 = FreeStoryGlobals.g_player.m_myclub.p_GetStadiumColour(3);
            }
        }
        if (fields[35].length() > 0) {
            this.m_crowd = fields[35];
        }
        if (fields[37].length() > 0) {
            this.m_weather = fields[37];
        }
        if (fields[39].length() > 0) {
            this.m_timeOfDay = fields[39];
        }
        if (fields[41].length() > 0) {
            this.m_numOfDefenders = bb_numberparser.g_TryStrToInt(fields[41]);
        }
        if (fields[43].length() > 0) {
            this.m_numOfTeammates = bb_numberparser.g_TryStrToInt(fields[43]);
        }
        // Unlike the columns around it, this one is copied even when empty.
        this.m_interruptType = fields[45];
        if (fields[47].length() > 0) {
            this.m_timeLimit = bb_numberparser.g_TryStrToInt(fields[47]) * 1000;
        }
        if (fields[49].length() > 0) {
            this.m_friendTag = fields[49];
        }
        if (fields[51].length() > 0) {
            this.m_rivalTag = fields[51];
        }
        // Compared in lower case; any value other than yes or no keeps the default true.
        String defence_ok = fields[53].toLowerCase();
        if (defence_ok.compareTo("yes") == 0) {
            this.m_defenceNoFouls = true;
        } else if (defence_ok.compareTo("no") == 0) {
            this.m_defenceNoFouls = false;
        }
        if (fields[53].toLowerCase().compareTo("yes") == 0) {
            this.m_hideKeeper = true;
        }
        return this;
    }

    /**
     * Marks the chance finished and stores the kick values and recorded lists for p_Save. A null
     * run list becomes a new empty stack, so p_Save can still take its length; the swipe list is
     * stored as given.
     */
    public final void p_FinishedChance(float delay, float curl, float dip, float dirn, float height, float power, c_Stack20 newSwipeMoves, c_Stack21 newMakeRuns) {
        this.m_finishedChance = true;
        this.m_kickDelay = delay;
        this.m_kickCurl = curl;
        this.m_kickDip = dip;
        this.m_kickDir = dirn;
        this.m_kickHeight = height;
        this.m_kickPower = power;
        this.m_swipeMoves = newSwipeMoves;
        if (newMakeRuns != null) {
            this.m_playerMakeRuns = newMakeRuns;
        } else {
            this.m_playerMakeRuns = new c_Stack21().m_Stack_new();
        }
    }

    /**
     * Marks the chance finished and replaces only the swipe list; kick values and runs keep what
     * they held.
     */
    public final void p_FinishedSwipeChance(c_Stack20 newSwipeMoves) {
        this.m_finishedChance = true;
        this.m_swipeMoves = newSwipeMoves;
    }

    /**
     * Reads fields from offs in the order p_Save writes them. Each read is guarded by the array
     * length, so a short row leaves later fields unchanged, and kick values and lists are read
     * only when the first value is 1. Runs and swipes are pushed onto the existing stacks, so
     * entries already there stay ahead of the loaded ones.
     */
    public final void p_Load4(String[] fields, int offs) {
        if (bb_std_lang.length(fields) > offs) {
            if (Integer.parseInt(fields[offs].trim().trim()) == 1) {
                this.m_finishedChance = true;
            } else {
                this.m_finishedChance = false;
            }
            offs++;
        }
        if (bb_std_lang.length(fields) > offs) {
            this.m_seed = bb_numberparser.g_TryStrToInt(fields[offs].trim());
            offs++;
        }
        if (bb_std_lang.length(fields) > offs) {
            this.m_difficulty = bb_numberparser.g_TryStrToInt(fields[offs].trim());
            offs++;
        }
        if (bb_std_lang.length(fields) > offs) {
            this.m_pitchside = bb_numberparser.g_TryStrToInt(fields[offs].trim());
            offs++;
        }
        if (this.m_finishedChance) {
            if (bb_std_lang.length(fields) > offs) {
                this.m_kickDelay = Float.parseFloat(fields[offs].trim().trim());
                offs++;
            }
            if (bb_std_lang.length(fields) > offs) {
                this.m_kickCurl = Float.parseFloat(fields[offs].trim().trim());
                offs++;
            }
            if (bb_std_lang.length(fields) > offs) {
                this.m_kickDip = Float.parseFloat(fields[offs].trim().trim());
                offs++;
            }
            if (bb_std_lang.length(fields) > offs) {
                this.m_kickDir = Float.parseFloat(fields[offs].trim().trim());
                offs++;
            }
            if (bb_std_lang.length(fields) > offs) {
                this.m_kickHeight = Float.parseFloat(fields[offs].trim().trim());
                offs++;
            }
            if (bb_std_lang.length(fields) > offs) {
                this.m_kickPower = Float.parseFloat(fields[offs].trim().trim());
                offs++;
            }
            // Each saved run and swipe takes three fields, preceded by its count
            int limit = offs;
            if (bb_std_lang.length(fields) > offs) {
                limit += Integer.parseInt(fields[offs].trim().trim()) * 3;
                offs++;
            }
            for (int i = offs; i <= limit - 2; i += 3) {
                c_MakeRunSave ms = new c_MakeRunSave().m_MakeRunSave_new(Integer.parseInt(fields[i].trim()), Float.parseFloat(fields[i + 1].trim()), Float.parseFloat(fields[i + 2].trim()));
                this.m_playerMakeRuns.p_Push61(ms);
                offs += 3;
            }
            // If no swipe count follows, limit still holds a bound no greater than offs, so no
            // swipes are read.
            if (bb_std_lang.length(fields) > offs) {
                limit = offs + Integer.parseInt(fields[offs].trim().trim()) * 3;
                offs++;
            }
            for (int i = offs; i <= limit - 2; i += 3) {
                c_SwipeSave ss = new c_SwipeSave().m_SwipeSave_new2(Integer.parseInt(fields[i].trim()), Float.parseFloat(fields[i + 1].trim()), Float.parseFloat(fields[i + 2].trim()));
                this.m_swipeMoves.p_Push58(ss);
                offs += 3;
            }
        }
    }

    /**
     * Every value, including the last, is followed by a comma. Kick values are written even for an
     * unfinished chance, and p_Load4 then skips them. Example: an unfinished chance with seed 7,
     * difficulty 3, side 1, zero kick values and empty lists gives
     * "0,7,3,1,0.0,0.0,0.0,0.0,0.0,0.0,0,0,".
     */
    public final String p_Save() {
        String data = "";
        data = data + String.valueOf(this.m_finishedChance ? 1 : 0) + ",";
        data = data + String.valueOf(this.m_seed) + ",";
        data = data + String.valueOf(this.m_difficulty) + ",";
        data = data + String.valueOf(this.m_pitchside) + ",";
        data = data + String.valueOf(this.m_kickDelay) + ",";
        data = data + String.valueOf(this.m_kickCurl) + ",";
        data = data + String.valueOf(this.m_kickDip) + ",";
        data = data + String.valueOf(this.m_kickDir) + ",";
        data = data + String.valueOf(this.m_kickHeight) + ",";
        data = data + String.valueOf(this.m_kickPower) + ",";
        // Each run adds id, distance and direction, and each swipe adds timer, direction and
        // distance, matching the triples p_Load4 reads.
        data = data + String.valueOf(this.m_playerMakeRuns.p_Length2()) + ",";
        for (int i = 0; i <= this.m_playerMakeRuns.p_Length2() - 1; i++) {
            c_MakeRunSave ms = this.m_playerMakeRuns.p_Get2(i);
            data = data + String.valueOf(ms.m_id) + ",";
            data = data + String.valueOf(ms.m_runDist) + ",";
            data = data + String.valueOf(ms.m_runDir) + ",";
        }
        data = data + String.valueOf(this.m_swipeMoves.p_Length2()) + ",";
        for (int i = 0; i <= this.m_swipeMoves.p_Length2() - 1; i++) {
            c_SwipeSave ss = this.m_swipeMoves.p_Get2(i);
            data = data + String.valueOf(ss.m_timer) + ",";
            data = data + String.valueOf(ss.m_direction) + ",";
            data = data + String.valueOf(ss.m_distance) + ",";
        }
        return data;
    }
}
