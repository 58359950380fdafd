/*
 * Tracks a reader's route through a branching story as a map from chapter number to a stack of
 * pages, with a current position, a forward and a backward preloaded position, and a save text.
 * p_AddStep2 builds pages by following each instance's outcome id through the story manager and
 * grouping instant instances onto one page. p_PreloadPage walks from the current position to the
 * next page that renders into a preload shell, creating pages when it runs past a chapter's end,
 * and p_LoadBackwardsPage reuses it for the backward direction by swapping fields. p_GetNextPage
 * then moves the current position onto a preloaded page. Forward preloads extend the save text a
 * page at a time, and p_LoadPath parses it back into the same page grouping and restores match kit
 * state.
 */
package uk.seltedor.freestory;

class c_StoryPath {
    /**
     * Position of the page on screen: the chapter key in m_path and the index in that chapter's
     * stack; set by p_GetNextPage and stepped by p_GetOldTurnPage.
     */
    int m_currentPathPoint = 0;
    int m_currentChapterNo = 0;
    /**
     * Chapter number to stack of pages; only m_StoryPath_new creates it, so that must run before
     * any other method.
     */
    c_IntMap4 m_path = null;
    /**
     * m_completeSave holds every saved page but the newest and m_pageSave holds the newest;
     * p_PreloadPage appends to them and p_LoadPath splits a loaded string back into them.
     */
    String m_completeSave = "";
    String m_pageSave = "";
    /**
     * Position of the last page added to the save; starting at -1 lets the first forward preload
     * at chapter 0, point 0 be saved.
     */
    int m_lastSavePathPoint = -1;
    int m_lastSaveChapterPoint = 0;
    /**
     * Cursor into the story manager's chance-only stacks, read only by the chances-only debug mode
     * of p_AddStep2; chapters run up to 18.
     */
    int m_chancesOnlyChapNo = 0;
    int m_chancesOnlyPoint = 0;
    /**
     * Position of the page p_PreloadPage last produced; p_AddStep2 and p_LoadPath also use this
     * chapter as the stack they append to.
     */
    int m_forwardPLChapterNo = 0;
    int m_forwardPLPathPoint = 0;
    /**
     * Position held before the last p_GetNextPage call, the target p_GetOldTurnPage walks to.
     */
    int m_lastChapterNo = 0;
    int m_lastPathPoint = 0;
    /**
     * Static, so shared by every path; when set, the next chance-only step first adds the text
     * that follows the last page's outcome, then clears it.
     */
    static boolean m_addPostChanceText;

    /**
     * Result of the last backward preload; null means none is ready, which makes p_GetNextPage
     * load one on demand.
     */
    c_StoryPage m_backwardPLPage = null;
    c_StoryPage m_forwardPLPage = null;
    int m_backwardPLChapterNo = 0;
    int m_backwardPLPathPoint = 0;

    /**
     * Must run before use, since every method reads m_path without a null check.
     */
    public final c_StoryPath m_StoryPath_new() {
        m_path = new c_IntMap4().m_IntMap_new();
        return this;
    }

    /**
     * Appends one new page to the chapter at m_forwardPLChapterNo. With args given the page starts
     * from them; with none it continues from the outcome of the last instance on that chapter's
     * last page, so the chapter must already hold a page.
     */
    public final void p_AddStep2(String[] args) {
        // debug mode that only plays the chance events
        if (bb_std_lang.length(args) == 0 && FreeStoryGlobals.g_StoriesDebugOn && FreeStoryGlobals.g_twk_ChancesOnly.m_value != 0.0F) {

            if (m_addPostChanceText) {
                m_addPostChanceText = false;
                c_StoryPage page = new c_StoryPage().m_StoryPage_new();
                // Continue from the outcome of the last instance on the chapter's last page,
                // collecting instances until one of type 13 or 12 or an outcome with no args.
                args = c_StoryManager.m_Get().p_GetArgs(m_path.p_Get2(m_forwardPLChapterNo).p_Get2(m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1).p_GetLastInstance().m_outcomeId);

                c_BaseParser parser;
                c_BaseInstance inst;
                while (bb_std_lang.length(args) > 0) {
                    parser = c_StoryManager.m_Get().m_parsers.p_Get(args[1]);
                    inst = parser.p_CreateInst(args);
                    inst.p_Parse2(args);
                    page.m_instances.p_Push67(inst);
                    // these instance types end the page
                    if (inst.m_type == 13 || inst.m_type == 12) {
                        args = bb_std_lang.stringArray(0);
                        break;
                    }
                    args = c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId);
                }
                m_path.p_Get2(m_forwardPLChapterNo).p_Push(page);
            }
            // Past chapter 18 the chance lists are finished and play falls back to a normal step
            // from PROL1.
            if (m_chancesOnlyChapNo <= 18) {
                if (!(c_StoryManager.m_chanceOnlyStack.p_Contains2(m_chancesOnlyChapNo)) || (m_chancesOnlyPoint >= c_StoryManager.m_chanceOnlyStack.p_Get2(m_chancesOnlyChapNo).p_Length2())) {
                    // Skip chapters with no chance list or a used-up one; each skip moves the
                    // forward chapter on too and gives it a stack, so the page pushed below has
                    // somewhere to go. Example: at chapter 4 with its list used and chapter 5
                    // absent, the loop stops on chapter 6 with point 0.
                    while (m_chancesOnlyChapNo <= 18 && (!(c_StoryManager.m_chanceOnlyStack.p_Contains2(m_chancesOnlyChapNo)) || m_chancesOnlyPoint >= c_StoryManager.m_chanceOnlyStack.p_Get2(m_chancesOnlyChapNo).p_Length2())) {
                        m_chancesOnlyChapNo += 1;
                        m_chancesOnlyPoint = 0;
                        m_forwardPLChapterNo += 1;
                        m_forwardPLPathPoint = 0;
                        if (!m_path.p_Contains2(m_forwardPLChapterNo)) {
                            m_path.p_Insert(m_forwardPLChapterNo, new c_Stack22().m_Stack_new());
                        }
                    }
                }
                if (m_chancesOnlyChapNo <= 18) {
                    c_StoryPage page = new c_StoryPage().m_StoryPage_new();
                    m_path.p_Get2(m_forwardPLChapterNo).p_Push(page);
                    // Each call plays the next chance id in order and consumes it, so the page
                    // holds one chance event and its follow-on instances.
                    args = c_StoryManager.m_Get().p_GetArgs(c_StoryManager.m_chanceOnlyStack.p_Get2(m_chancesOnlyChapNo).p_Get2(m_chancesOnlyPoint));
                    m_chancesOnlyPoint += 1;
                    c_BaseParser parser;
                    c_BaseInstance inst;
                    while (bb_std_lang.length(args) > 0) {
                        parser = c_StoryManager.m_Get().m_parsers.p_Get(args[1]);
                        inst = parser.p_CreateInst(args);
                        inst.p_Parse2(args);
                        page.m_instances.p_Push67(inst);
                        // A type 1 instance closes the chance page; otherwise the loop runs until
                        // an outcome has no args.
                        if (inst.m_type == 1) {
                            return;
                        }
                        args = c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId);
                    }
                    return;
                } else {
                    // Chance lists exhausted: start a normal page from PROL1 instead of from the
                    // previous outcome.
                    args = c_StoryManager.m_Get().p_GetArgs("PROL1");
                }
            }
        }
        // Continue from the outcome of the last instance on the forward chapter's last page.
        if (bb_std_lang.length(args) == 0) {
            args = c_StoryManager.m_Get().p_GetArgs(m_path.p_Get2(m_forwardPLChapterNo).p_Get2(m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1).p_GetLastInstance().m_outcomeId);
        }
        c_StoryPage page = new c_StoryPage().m_StoryPage_new();
        m_path.p_Get2(m_forwardPLChapterNo).p_Push(page);

        c_BaseParser parser;
        c_BaseInstance inst;
        // Instant instances chain onto the same page; the first non-instant one ends it, as does
        // an outcome with no args.
        while (bb_std_lang.length(args) > 0) {
            parser = c_StoryManager.m_Get().m_parsers.p_Get(args[1]);

            inst = parser.p_CreateInst(args);

            inst.p_Parse2(args);
            page.m_instances.p_Push67(inst);

            boolean instant = inst.m_instant;
            // A Fading Text whose outcome is also Fading Text counts as instant, so runs of fading
            // text share one page; p_LoadPath repeats this rule so loaded pages group the same
            // way.
            if (args[1].compareTo("Fading Text") == 0 && c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId)[1].compareTo("Fading Text") == 0) {
                instant = true;
            }

            if (!instant) {
                break;
            }

            args = c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId);
        }
    }

    /**
     * Discards every page after the current one, undoing the tally changes of their
     * SaveTallyInstance and c_ModifyTallyByTallyInstance instances, then drops the chapters that
     * follow.
     */
    public final void p_ClearPathFromCurrentPoint() {
        int i = 0;

        // Removing index m_currentPathPoint + 1 each time shifts the next page into that slot, so
        // the stack shrinks until the current page is last. Example: length 5 at point 1 removes
        // three pages, leaving indices 0 and 1.
        while (m_path.p_Get2(m_currentChapterNo).p_Length2() > m_currentPathPoint + 1) {
            c_Stack23 instances = m_path.p_Get2(m_currentChapterNo).p_Get2(m_currentPathPoint + 1).m_instances;
            for (i = 0; i <= instances.p_Length2() - 1; i++) {
                if (bb_std_lang.as(SaveTallyInstance.class, instances.p_Get2(i)) != null) {
                    bb_std_lang.as(SaveTallyInstance.class, instances.p_Get2(i)).undo();
                } else {
                    if (bb_std_lang.as(c_ModifyTallyByTallyInstance.class, instances.p_Get2(i)) != null) {
                        bb_std_lang.as(c_ModifyTallyByTallyInstance.class, instances.p_Get2(i)).p_Undo();
                    }
                }
            }
            m_path.p_Get2(m_currentChapterNo).p_Remove(m_currentPathPoint + 1);
        }
        // Later chapters are removed in order up to 19 and only while the numbers stay
        // consecutive; the first missing number stops the removal, so chapters beyond a gap
        // remain.
        for (i = m_currentChapterNo + 1; i <= 19; i++) {
            if (m_path.p_Contains2(i)) {
                m_path.p_Remove(i);
            } else {
                break;
            }
        }
    }

    /**
     * Reads the chapter number from args[6] of the given id and, only if that chapter has no stack
     * yet, creates it, records its starting page number and builds its first page from that id; a
     * chapter already present is left untouched.
     */
    public final void p_CreateInitialPathForChapter(String id) {
        String[] args = c_StoryManager.m_Get().p_GetArgs(id);
        m_forwardPLChapterNo = bb_numberparser.g_TryStrToInt(args[6]);
        if (!m_path.p_Contains2(m_forwardPLChapterNo)) {
            m_path.p_Insert(m_forwardPLChapterNo, new c_Stack22().m_Stack_new());
            // Records chapter/next page number#; the tweak value is a float, so chapter 3 at
            // PageNum 41 appends "3/42.0#".
            FreeStoryGlobals.g_player.m_chapterPageNums += String.valueOf(m_forwardPLChapterNo) + "/" + String.valueOf(c_TweakValueFloat.m_Get("Book", "PageNum").m_value + 1.0F) + "#";
            p_AddStep2(args);
        }
    }

    /**
     * Serialises the whole path: each chapter as its number and "/" followed by every page's own
     * save text, chapters joined by "#". Example: chapter 1 with pages A and B and chapter 2 with
     * page C gives "1/AB#2/C".
     */
    public final String p_GetFreshSaveString() {
        String saveStr = "";
        IntKeyEnumerator chapterEnum = m_path.p_Keys().p_ObjectEnumerator();
        while (chapterEnum.hasNext()) {
            int chapter = chapterEnum.nextObject();
            if (saveStr.compareTo("") != 0) {
                saveStr += "#";
            }
            saveStr += String.valueOf(chapter) + "/";
            c_Enumerator15 pageEnum = m_path.p_Get2(chapter).p_ObjectEnumerator();
            while (pageEnum.p_HasNext()) {
                c_StoryPage page = pageEnum.p_NextObject();
                saveStr += page.p_Save();
            }
        }
        bb_std_lang.print("Fresh Save String: " + saveStr);

        return saveStr;
    }

    /**
     * Moves the current position onto a preloaded page and returns it: dir below zero takes the
     * backward preload, anything else the forward one, preloading on demand if none is ready. The
     * position left behind is kept in m_lastChapterNo and m_lastPathPoint for p_GetOldTurnPage.
     */
    public final c_StoryPage p_GetNextPage(int dir) {
        m_lastChapterNo = m_currentChapterNo;
        m_lastPathPoint = m_currentPathPoint;

        if (dir < 0) {
            if (m_backwardPLPage == null) {
                // Clearing the forward shell makes the next forward turn preload again instead of
                // reusing what the shell holds.
                c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();

                p_LoadBackwardsPage();
            }
            m_currentChapterNo = m_backwardPLChapterNo;
            m_currentPathPoint = m_backwardPLPathPoint;
            // The chapter tweak is written only when the chapter changed.
            if (m_currentChapterNo != FreeStoryGlobals.g_twk_ChapterNum.m_value) {
                c_TweakCache.m_floatCache.p_SetNextVal("Book", "ChapterNum", m_currentChapterNo);
            }
            return m_backwardPLPage;
        } else {
            if (c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Length2() == 0 || m_forwardPLPage == null) {
                p_PreloadPage(1);
            }
            m_currentChapterNo = m_forwardPLChapterNo;
            m_currentPathPoint = m_forwardPLPathPoint;
            if (m_currentChapterNo != FreeStoryGlobals.g_twk_ChapterNum.m_value) {
                c_TweakCache.m_floatCache.p_SetNextVal("Book", "ChapterNum", m_currentChapterNo);
            }
            return m_forwardPLPage;
        }

    }

    /**
     * Steps the current position one page at a time in dir until it reaches the position saved by
     * p_GetNextPage, reactivating each page on GameScreen, then reactivates the forward preload
     * page in the preload shell for dir. Returns the last page visited, or null when the positions
     * already match.
     */
    public final c_StoryPage p_GetOldTurnPage(int dir) {
        c_StoryPage page = null;
        String shell = "GameScreen";

        while (m_lastChapterNo != m_currentChapterNo || m_lastPathPoint != m_currentPathPoint) {
            m_currentPathPoint += dir;
            // Crossing a chapter start moves to the last page of the previous chapter; example:
            // from chapter 2 point 0 with dir -1, a chapter 1 of five pages gives point 4.
            if (m_currentPathPoint < 0) {
                m_currentChapterNo -= 1;
                m_currentPathPoint = m_path.p_Get2(m_currentChapterNo).p_Length2() - 1;
            }
            // Running past a chapter's end moves to point 0 of the next chapter, which must exist
            // in m_path.
            if (m_currentPathPoint >= m_path.p_Get2(m_currentChapterNo).p_Length2()) {
                m_currentChapterNo += 1;
                m_currentPathPoint = 0;
            }
            page = m_path.p_Get2(m_currentChapterNo).p_Get2(m_currentPathPoint);
            StoryPageIssue pageIssue = page.p_SetActive(dir, shell, false);

            // A page that reports an issue adds the page it created to the end of the current
            // chapter.
            if (pageIssue != null) {
                m_path.p_Get2(m_currentChapterNo).p_Push(pageIssue.createdPage);
            }
        }
        shell = "ForwardPreloadPage";
        if (dir < 0) {
            shell = "BackwardPreloadPage";
        }
        bb_std_lang.print("Old Turn Page Shell: " + shell);
        // m_forwardPLPage is used for both directions, so it must be set before this is called.
        m_forwardPLPage.p_SetActive(dir, shell, false);
        return page;

    }

    /**
     * Returns the save text. When the event can be reset or chances-only is exactly 1 it is
     * rebuilt from every page; otherwise it is the incremental text kept by p_PreloadPage.
     */
    public final String p_GetSaveString() {

        String saveStr = "";
        String lastPageSave = "";
        if (FreeStoryGlobals.g_CanResetEvent() || FreeStoryGlobals.g_twk_ChancesOnly.m_value == 1.0F) {
            IntKeyEnumerator chapterEnum = m_path.p_Keys().p_ObjectEnumerator();
            while (chapterEnum.hasNext()) {
                int chapter = chapterEnum.nextObject();
                // Only the first chapter's header is written here; later headers come from the
                // check below.
                if (saveStr.compareTo("") == 0) {
                    saveStr += String.valueOf(chapter) + "/";
                }
                // A later chapter gets a "/#chapter/" header only when the last page's save text
                // is non-empty and has no "#"; otherwise its pages are appended to the previous
                // chapter's text. The reset to empty means a chapter with no pages also suppresses
                // the next header.
                if (lastPageSave.compareTo("") != 0 && lastPageSave.indexOf("#") == -1) {
                    saveStr += "/#" + String.valueOf(chapter) + "/";
                    lastPageSave = "";
                }
                c_Enumerator15 pageEnum = m_path.p_Get2(chapter).p_ObjectEnumerator();
                while (pageEnum.p_HasNext()) {
                    c_StoryPage page = pageEnum.p_NextObject();
                    lastPageSave = page.p_Save();
                    saveStr += lastPageSave;
                }
            }
            bb_std_lang.print("Save String: " + saveStr);
        } else {
            saveStr = m_completeSave + m_pageSave;
        }

        return saveStr;

    }

    /**
     * p_PreloadPage always writes into the forward fields, so this saves them, preloads backwards,
     * moves the result into the backward fields and restores the forward ones.
     */
    public final void p_LoadBackwardsPage() {
        c_StoryPage tempCurrPage = m_forwardPLPage;
        int tempCurrChapterNo = m_forwardPLChapterNo;
        int tempCurrPathPoint = m_forwardPLPathPoint;

        p_PreloadPage(-1);
        m_backwardPLPage = m_forwardPLPage;
        m_backwardPLChapterNo = m_forwardPLChapterNo;
        m_backwardPLPathPoint = m_forwardPLPathPoint;

        m_forwardPLPage = tempCurrPage;
        m_forwardPLChapterNo = tempCurrChapterNo;
        m_forwardPLPathPoint = tempCurrPathPoint;

    }

    /**
     * Rebuilds m_path from a save string: chapters split on "#", entries on "/", and each entry's
     * parts on ",", the first part being the story id. Instances are loaded and parsed in order
     * and grouped into pages by the same instant rule as p_AddStep2.
     */
    public final void p_LoadPath(String saveStr) {
        m_path.p_Clear();
        boolean pushPage = true;
        String[] chapterSplit = bb_std_lang.split(saveStr, "#");
        // The forward position starts at the current one; the chapter is overwritten by each
        // chapter read.
        m_forwardPLChapterNo = m_currentChapterNo;
        m_forwardPLPathPoint = m_currentPathPoint;

        // Kit and opponent state captured while the loaded path passes the current position, then
        // restored onto c_TMatch after loading, since replaying pages may change it.
        int awayKitCache = 0;
        String colShirt1Cache = "";
        String colShirt2Cache = "";
        String colShortsCache = "";
        int oppIdCache = -1;
        int oppAwayKitCache = -1;
        for (String save : chapterSplit) {
            String[] chapterEvents = bb_std_lang.split(save, "/");
            // Skips segments with no chapter number, such as the empty one before a leading "#".
            if (chapterEvents[0].length() == 0) {
                continue;
            }
            m_forwardPLChapterNo = bb_numberparser.g_TryStrToInt(chapterEvents[0]);
            // Insert gives each chapter segment a fresh stack.
            m_path.p_Insert(m_forwardPLChapterNo, new c_Stack22().m_Stack_new());
            for (int i = 1; i <= bb_std_lang.length(chapterEvents) - 1; i++) {

                if (chapterEvents[i].length() == 0) {
                    continue;
                }
                String[] saveParts = bb_std_lang.split(chapterEvents[i], ",");

                String[] args = c_StoryManager.m_Get().p_GetArgs(saveParts[0]);
                // Entries whose id yields no args are skipped without affecting page grouping.
                if (bb_std_lang.length(args) > 0) {

                    // Before a new page starts, the chapter's last page is checked for issues on
                    // GameScreen.
                    if (pushPage) {
                        if (m_path.p_Get2(m_forwardPLChapterNo).p_Length2() > 0) {
                            // The bound is re-read on each pass, so a page pushed for an issue is
                            // itself checked next; the loop ends when a checked page adds nothing.
                            for (int j = m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1; j <= m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1; j++) {
                                StoryPageIssue pageIssue = m_path.p_Get2(m_forwardPLChapterNo).p_Get2(j).p_CheckForIssue("GameScreen", 1);
                                // While the current chapter's stack ends at the current point,
                                // copy team 1's kit and colours and team 2's id and away kit;
                                // later captures overwrite earlier ones.
                                if (m_path.p_Contains2(m_currentChapterNo) && m_currentPathPoint == m_path.p_Get2(m_currentChapterNo).p_Length2() - 1) {
                                    if (c_TMatch.m_team1 != null) {
                                        awayKitCache = c_TMatch.m_team1.m_awaykit;
                                        colShirt1Cache = c_TMatch.m_team1.p_GetShirtColour1(true);
                                        colShirt2Cache = c_TMatch.m_team1.p_GetShirtColour2(true);
                                        colShortsCache = c_TMatch.m_team1.p_GetShortsColour(true);
                                        if (c_TMatch.m_team2 != null) {
                                            oppIdCache = c_TMatch.m_team2.m_id;
                                            oppAwayKitCache = c_TMatch.m_team2.m_awaykit;
                                        }
                                    }
                                }
                                if (pageIssue != null) {
                                    m_path.p_Get2(m_forwardPLChapterNo).p_Push(pageIssue.createdPage);
                                }
                            }
                        }
                        m_path.p_Get2(m_forwardPLChapterNo).p_Push(new c_StoryPage().m_StoryPage_new());
                        pushPage = false;
                    }

                    c_BaseParser parser = c_StoryManager.m_Get().m_parsers.p_Get(args[1]);
                    c_BaseInstance inst;
                    inst = parser.p_CreateInst(args);
                    // State saved in the entry is loaded before the story args are parsed.
                    inst.p_Load5(saveParts);
                    inst.p_Parse2(args);

                    m_path.p_Get2(m_forwardPLChapterNo).p_Get2(m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1).m_instances.p_Push67(inst);
                    if (m_path.p_Contains2(m_currentChapterNo) && m_currentPathPoint == m_path.p_Get2(m_currentChapterNo).p_Length2() - 1) {
                        if (c_TMatch.m_team1 != null) {
                            awayKitCache = c_TMatch.m_team1.m_awaykit;
                            colShirt1Cache = c_TMatch.m_team1.p_GetShirtColour1(true);
                            colShirt2Cache = c_TMatch.m_team1.p_GetShirtColour2(true);
                            colShortsCache = c_TMatch.m_team1.p_GetShortsColour(true);
                            if (c_TMatch.m_team2 != null) {
                                oppIdCache = c_TMatch.m_team2.m_id;
                                oppAwayKitCache = c_TMatch.m_team2.m_awaykit;
                            }
                        }
                    }

                    boolean instant = inst.m_instant;
                    if (args[1].compareTo("Fading Text") == 0 && c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId)[1].compareTo("Fading Text") == 0) {
                        instant = true;
                    }

                    // A non-instant instance closes the page, so the next entry starts a new one.
                    if (instant) {
                        pushPage = false;
                    } else {
                        pushPage = true;
                    }

                }

            }
            // Check the chapter's final page, and any pages it creates, once the chapter's entries
            // are done.
            if (m_path.p_Get2(m_forwardPLChapterNo).p_Length2() > 0) {
                for (int j = m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1; j <= m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1; j++) {
                    StoryPageIssue pageIssue = m_path.p_Get2(m_forwardPLChapterNo).p_Get2(j).p_CheckForIssue("GameScreen", 1);
                    if (m_path.p_Contains2(m_currentChapterNo) && m_currentPathPoint == m_path.p_Get2(m_currentChapterNo).p_Length2() - 1) {
                        if (c_TMatch.m_team1 != null) {
                            awayKitCache = c_TMatch.m_team1.m_awaykit;
                            colShirt1Cache = c_TMatch.m_team1.p_GetShirtColour1(true);
                            colShirt2Cache = c_TMatch.m_team1.p_GetShirtColour2(true);
                            colShortsCache = c_TMatch.m_team1.p_GetShortsColour(true);
                            if (c_TMatch.m_team2 != null) {
                                oppIdCache = c_TMatch.m_team2.m_id;
                                oppAwayKitCache = c_TMatch.m_team2.m_awaykit;
                            }
                        }
                    }
                    if (pageIssue != null) {
                        m_path.p_Get2(m_forwardPLChapterNo).p_Push(pageIssue.createdPage);
                    }
                }
            }

        }
        // An empty shirt colour cache means the current position was never reached, so team 1 is
        // left as is; a non-zero away kit flag selects the away colour fields, zero the home ones.
        if (c_TMatch.m_team1 != null && colShirt1Cache.length() > 0) {
            c_TMatch.m_team1.m_awaykit = awayKitCache;
            if (awayKitCache != 0) {
                c_TMatch.m_team1.m_colshirtaway1 = colShirt1Cache;
                c_TMatch.m_team1.m_colshirtaway2 = colShirt2Cache;
                c_TMatch.m_team1.m_colshortsaway = colShortsCache;
            } else {
                c_TMatch.m_team1.m_colshirthome1 = colShirt1Cache;
                c_TMatch.m_team1.m_colshirthome2 = colShirt2Cache;
                c_TMatch.m_team1.m_colshortshome = colShortsCache;
            }
        }
        // Team 2 is replaced by the club with the cached id when an opponent was captured.
        if (c_TMatch.m_team2 != null && oppAwayKitCache >= 0) {
            c_TMatch.m_team2 = c_TClub.m_SelectById(oppIdCache);
            c_TMatch.m_team2.m_awaykit = oppAwayKitCache;
        }
        // Searching from length - 2 ignores a trailing "/", so the split falls before the last
        // entry. Example: "1/a,x/b,y/" splits into "1/a,x/" and "b,y/". With no "/" the complete
        // part is empty and the page part is the whole string.
        int finishedPageIndex = saveStr.lastIndexOf("/", saveStr.length() - 2);
        m_completeSave = bb_std_lang.slice(saveStr, 0, finishedPageIndex + 1);
        m_pageSave = bb_std_lang.slice(saveStr, finishedPageIndex + 1);

        String[] args = bb_std_lang.stringArray(0);
        // Resume the chain on the last page of the last chapter read.
        c_StoryPage cPage = m_path.p_Get2(m_forwardPLChapterNo).p_Get2(m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1);

        if (cPage != null) {
            c_BaseInstance cInst = cPage.p_GetLastInstance();
            // Only the instance's own instant flag decides whether to continue; marking the page
            // unchecked lets its issues be checked again with the added instances.
            if (cInst != null && cInst.m_instant) {
                args = c_StoryManager.m_Get().p_GetArgs(cInst.m_outcomeId);
                cPage.m_checkedIssues = false;
            }
        }

        c_BaseParser parser;
        c_BaseInstance inst;
        // Same chaining as p_AddStep2, but onto the existing page.
        while (bb_std_lang.length(args) > 0) {
            parser = c_StoryManager.m_Get().m_parsers.p_Get(args[1]);
            inst = parser.p_CreateInst(args);
            inst.p_Parse2(args);
            cPage.m_instances.p_Push67(inst);
            boolean instant = inst.m_instant;
            if (args[1].compareTo("Fading Text") == 0 && c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId)[1].compareTo("Fading Text") == 0) {
                instant = true;
            }
            if (!instant) {
                break;
            }
            args = c_StoryManager.m_Get().p_GetArgs(inst.m_outcomeId);

        }

    }

    /**
     * Walks from the current position in dir to the next page that renders into the forward or
     * backward preload shell, storing its position in the forward fields and the page in
     * m_forwardPLPage. Moving forward past the last saved position also extends the save text.
     */
    public final void p_PreloadPage(int dir) {
        c_StoryPage page;
        String shell = "ForwardPreloadPage";
        if (dir < 0) {
            shell = "BackwardPreloadPage";
        }
        // Clearing first lets the loop test whether the visited page put anything into the shell.
        c_GShell.m_shellMap.p_Get(shell).p_Clear();

        m_forwardPLChapterNo = m_currentChapterNo;
        m_forwardPLPathPoint = m_currentPathPoint;

        do {

            m_forwardPLPathPoint += dir;

            // A dir of 0 first lands on the current page itself, then acts like dir 1, including
            // for activation and saving.
            if (dir == 0) {
                dir = 1;
            }
            if (m_forwardPLPathPoint < 0) {
                m_forwardPLChapterNo -= 1;
                m_forwardPLPathPoint = m_path.p_Get2(m_forwardPLChapterNo).p_Length2() - 1;
            }
            // At a chapter's end a new page is generated rather than moving to the next chapter;
            // in chances-only mode p_AddStep2 may move the forward chapter and point itself.
            if (m_forwardPLPathPoint >= m_path.p_Get2(m_forwardPLChapterNo).p_Length2()) {
                p_AddStep2(bb_std_lang.stringArray(0));
            }
            page = m_path.p_Get2(m_forwardPLChapterNo).p_Get2(m_forwardPLPathPoint);

            StoryPageIssue pageIssue = page.p_SetActive(dir, shell, true);
            if (pageIssue != null) {

                m_path.p_Get2(m_forwardPLChapterNo).p_Push(pageIssue.createdPage);
            }

            if (dir > 0) {
                // Save only pages beyond the last saved one: later in the same chapter, or in any
                // later chapter. The previous newest page moves into m_completeSave and this page
                // becomes m_pageSave, so the save trails the path by one page.
                if ((m_forwardPLPathPoint > m_lastSavePathPoint && m_forwardPLChapterNo == m_lastSaveChapterPoint) || m_forwardPLChapterNo > m_lastSaveChapterPoint) {

                    // The chapter number prefix is written only while m_completeSave is empty.
                    if (m_completeSave.length() == 0) {
                        m_completeSave += String.valueOf(m_forwardPLChapterNo) + "/";
                    }
                    m_completeSave += m_pageSave;
                    m_pageSave = page.p_Save();
                    m_lastSavePathPoint = m_forwardPLPathPoint;
                    m_lastSaveChapterPoint = m_forwardPLChapterNo;

                }
            }
            bb_std_lang.print("Preload Chapter No: " + String.valueOf(m_forwardPLChapterNo));
            bb_std_lang.print("Preload Path Point: " + String.valueOf(m_forwardPLPathPoint));
        } while (c_GShell.m_shellMap.p_Get(shell).p_Length2() <= 0 && page.p_AllowPreload(dir));
        m_forwardPLPage = page;
    }

    /**
     * Sets up both preloads around pageToCheck: forward when forced or the page allows it,
     * otherwise the forward shell is emptied; backward likewise, with extra checks.
     */
    public final void p_TryPreloadPages(c_StoryPage pageToCheck, boolean forceForwardPreload, boolean forceBackwardPreload, int dir) {

        if (forceForwardPreload || (pageToCheck != null && pageToCheck.p_AllowPreload(1))) {
            bb_std_lang.print("Forward Preload Allowed");
            p_PreloadPage(dir);
        } else {
            bb_std_lang.print("Forward Preload Not Allowed");
            c_GShell.m_shellMap.p_Get("ForwardPreloadPage").p_Clear();
        }
        if (forceBackwardPreload || (pageToCheck != null && pageToCheck.p_AllowPreload(-1))) {

            bb_std_lang.print("Backward Preload Allowed");

            // Backward preload is cancelled when the forward preload page holds a type 1 instance,
            // at chapter 0 point 0, or at point 0 or -1 when the previous chapter is absent from
            // m_path.
            if (!m_forwardPLPage.p_CheckForInstanceType(1) && (m_currentChapterNo != 0 || m_currentPathPoint != 0) && (m_currentPathPoint != -1 && m_currentPathPoint != 0 || m_path.p_Contains2(m_currentChapterNo - 1))) {

                p_LoadBackwardsPage();
            } else {
                bb_std_lang.print("Backward Preload Cancelled");
                m_backwardPLPage = null;
                c_GShell.m_shellMap.p_Get("BackwardPreloadPage").p_Clear();
            }
        } else {
            m_backwardPLPage = null;
            bb_std_lang.print("Backward Preload Not Allowed");
            c_GShell.m_shellMap.p_Get("BackwardPreloadPage").p_Clear();
        }
    }

}
