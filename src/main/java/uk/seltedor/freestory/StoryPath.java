package uk.seltedor.freestory;

/**
 * Keeps the story as pages per chapter number. The current page is what is shown, the forward and
 * backward preload fields hold pages prepared for the next turn, and completeSave/pageSave build
 * the save as the reader moves forward.
 */
class StoryPath {
    int currentPathPoint = 0;
    int currentChapterNo = 0;
    c_IntMap4 path = null;
    String completeSave = "";
    String pageSave = "";
    /**
     * Starts at -1 so that page 0 of the first chapter passes the "beyond last save" test in
     * preloadPage.
     */
    int lastSavePathPoint = -1;
    int lastSaveChapterPoint = 0;
    int chancesOnlyChapNo = 0;
    int chancesOnlyPoint = 0;
    int forwardPLChapterNo = 0;
    int forwardPLPathPoint = 0;
    int lastChapterNo = 0;
    int lastPathPoint = 0;
    static boolean addPostChanceText;

    StoryPage backwardPLPage = null;
    StoryPage forwardPLPage = null;
    int backwardPLChapterNo = 0;
    int backwardPLPathPoint = 0;

    public final StoryPath init() {
        path = new c_IntMap4().init();
        return this;
    }

    /**
     * Empty args means continue from the outcome of the last instance in the preload chapter.
     * Instances are chained onto one new page while they are instant. args[1] names the parser.
     */
    public final void addStep(String[] args) {
        // debug mode that only plays the chance events
        if (bb_std_lang.length(args) == 0 && FreeStoryGlobals.g_StoriesDebugOn && FreeStoryGlobals.g_twk_ChancesOnly.value != 0.0F) {

            if (addPostChanceText) {
                addPostChanceText = false;
                StoryPage page = new StoryPage().init();
                // Consumed once: continues from the last outcome of the last page until an
                // instance of type 13 or 12 ends it.
                args = StoryManager.get().getArgs(path.get(forwardPLChapterNo).get(path.get(forwardPLChapterNo).length() - 1).getLastInstance().outcomeId);

                BaseParser parser;
                BaseInstance inst;
                while (bb_std_lang.length(args) > 0) {
                    parser = StoryManager.get().parsers.get(args[1]);
                    inst = parser.createInst(args);
                    inst.parse(args);
                    page.instances.push(inst);
                    // these instance types end the page
                    if (inst.type == 13 || inst.type == 12) {
                        args = bb_std_lang.stringArray(0);
                        break;
                    }
                    args = StoryManager.get().getArgs(inst.outcomeId);
                }
                path.get(forwardPLChapterNo).push(page);
            }
            // Chance-only chapters run 0 to 18. Chapters with no chance entries get an empty page
            // stack, so chapter keys stay contiguous.
            if (chancesOnlyChapNo <= 18) {
                if (!(StoryManager.chanceOnlyStack.contains(chancesOnlyChapNo)) || (chancesOnlyPoint >= StoryManager.chanceOnlyStack.get(chancesOnlyChapNo).length())) {
                    while (chancesOnlyChapNo <= 18 && !(StoryManager.chanceOnlyStack.contains(chancesOnlyChapNo))) {
                        chancesOnlyChapNo += 1;
                        chancesOnlyPoint = 0;
                        forwardPLChapterNo += 1;
                        forwardPLPathPoint = 0;
                        if (!path.contains(forwardPLChapterNo)) {
                            path.insert(forwardPLChapterNo, new PageStack().init());
                        }
                    }
                }
                if (chancesOnlyChapNo <= 18) {
                    StoryPage page = new StoryPage().init();
                    path.get(forwardPLChapterNo).push(page);
                    args = StoryManager.get().getArgs(StoryManager.chanceOnlyStack.get(chancesOnlyChapNo).get(chancesOnlyPoint));
                    chancesOnlyPoint += 1;
                    BaseParser parser;
                    BaseInstance inst;
                    while (bb_std_lang.length(args) > 0) {
                        parser = StoryManager.get().parsers.get(args[1]);
                        inst = parser.createInst(args);
                        inst.parse(args);
                        page.instances.push(inst);
                        if (inst.type == 1) {
                            return;
                        }
                        args = StoryManager.get().getArgs(inst.outcomeId);
                    }
                    return;
                } else {
                    // Once every chance chapter is used up, normal play resumes from "PROL1".
                    args = StoryManager.get().getArgs("PROL1");
                }
            }
        }
        if (bb_std_lang.length(args) == 0) {
            args = StoryManager.get().getArgs(path.get(forwardPLChapterNo).get(path.get(forwardPLChapterNo).length() - 1).getLastInstance().outcomeId);
        }
        StoryPage page = new StoryPage().init();
        path.get(forwardPLChapterNo).push(page);

        BaseParser parser;
        BaseInstance inst;
        while (bb_std_lang.length(args) > 0) {
            parser = StoryManager.get().parsers.get(args[1]);

            inst = parser.createInst(args);

            inst.parse(args);
            page.instances.push(inst);

            boolean instant = inst.instant;
            // Two Fading Text steps in a row count as instant, so they end up on the same page.
            if (args[1].compareTo("Fading Text") == 0 && StoryManager.get().getArgs(inst.outcomeId)[1].compareTo("Fading Text") == 0) {
                instant = true;
            }

            if (!instant) {
                break;
            }

            args = StoryManager.get().getArgs(inst.outcomeId);
        }
    }

    public final void clearPathFromCurrentPoint() {
        int i = 0;

        // Undoes tally changes made by each discarded page before removing it, so tallies match
        // the page being kept.
        while (path.get(currentChapterNo).length() > currentPathPoint + 1) {
            InstanceStack instances = path.get(currentChapterNo).get(currentPathPoint + 1).instances;
            for (i = 0; i <= instances.length() - 1; i++) {
                if (bb_std_lang.as(SaveTallyInstance.class, instances.get(i)) != null) {
                    bb_std_lang.as(SaveTallyInstance.class, instances.get(i)).undo();
                } else {
                    if (bb_std_lang.as(ModifyTallyByTallyInstance.class, instances.get(i)) != null) {
                        bb_std_lang.as(ModifyTallyByTallyInstance.class, instances.get(i)).undo();
                    }
                }
            }
            path.get(currentChapterNo).remove(currentPathPoint + 1);
        }
        // Chapters run up to 19 and are expected to be contiguous, so removal stops at the first
        // missing chapter.
        for (i = currentChapterNo + 1; i <= 19; i++) {
            if (path.contains(i)) {
                path.remove(i);
            } else {
                break;
            }
        }
    }

    public final void createInitialPathForChapter(String id) {
        String[] args = StoryManager.get().getArgs(id);
        // The chapter number is the sixth argument field.
        forwardPLChapterNo = NumberParser.tryStrToInt(args[6]);
        if (!path.contains(forwardPLChapterNo)) {
            path.insert(forwardPLChapterNo, new PageStack().init());
            // Only the first creation of a chapter records "chapter/page#" and adds its first
            // step. Chapter 3 at page 11 appends "3/12.0#".
            FreeStoryGlobals.g_player.m_chapterPageNums += String.valueOf(forwardPLChapterNo) + "/" + String.valueOf(TweakValueFloat.get("Book", "PageNum").value + 1.0F) + "#";
            addStep(args);
        }
    }

    public final String getFreshSaveString() {
        String saveStr = "";
        IntKeyEnumerator chapterEnum = path.keys().objectEnumerator();
        while (chapterEnum.hasNext()) {
            int chapter = chapterEnum.nextObject();
            if (saveStr.compareTo("") != 0) {
                saveStr += "#";
            }
            saveStr += String.valueOf(chapter) + "/";
            PageEnumerator pageEnum = path.get(chapter).objectEnumerator();
            while (pageEnum.hasNext()) {
                StoryPage page = pageEnum.nextObject();
                saveStr += page.save();
            }
        }
        bb_std_lang.print("Fresh Save String: " + saveStr);

        return saveStr;
    }

    /**
     * Records the position before the turn for getOldTurnPage. A missing preload is loaded on
     * demand, and the ChapterNum tweak is written only when it changes.
     */
    public final StoryPage getNextPage(int dir) {
        lastChapterNo = currentChapterNo;
        lastPathPoint = currentPathPoint;

        if (dir < 0) {
            if (backwardPLPage == null) {
                GShell.shellMap.get("ForwardPreloadPage").clear();

                loadBackwardsPage();
            }
            currentChapterNo = backwardPLChapterNo;
            currentPathPoint = backwardPLPathPoint;
            if (currentChapterNo != FreeStoryGlobals.g_twk_ChapterNum.value) {
                TweakCache.floatCache.setNextVal("Book", "ChapterNum", currentChapterNo);
            }
            return backwardPLPage;
        } else {
            if (GShell.shellMap.get("ForwardPreloadPage").length() == 0 || forwardPLPage == null) {
                preloadPage(1);
            }
            currentChapterNo = forwardPLChapterNo;
            currentPathPoint = forwardPLPathPoint;
            if (currentChapterNo != FreeStoryGlobals.g_twk_ChapterNum.value) {
                TweakCache.floatCache.setNextVal("Book", "ChapterNum", currentChapterNo);
            }
            return forwardPLPage;
        }

    }

    public final StoryPage getOldTurnPage(int dir) {
        StoryPage page = null;
        String shell = "GameScreen";

        // Steps one page at a time from the current position back to the one recorded by
        // getNextPage, crossing chapter edges and re-activating each page on GameScreen. The
        // caller's dir must point toward that recorded position or the walk never meets it.
        while (lastChapterNo != currentChapterNo || lastPathPoint != currentPathPoint) {
            currentPathPoint += dir;
            if (currentPathPoint < 0) {
                currentChapterNo -= 1;
                currentPathPoint = path.get(currentChapterNo).length() - 1;
            }
            if (currentPathPoint >= path.get(currentChapterNo).length()) {
                currentChapterNo += 1;
                currentPathPoint = 0;
            }
            page = path.get(currentChapterNo).get(currentPathPoint);
            StoryPageIssue pageIssue = page.setActive(dir, shell, false);

            if (pageIssue != null) {
                path.get(currentChapterNo).push(pageIssue.createdPage);
            }
        }
        shell = "ForwardPreloadPage";
        if (dir < 0) {
            shell = "BackwardPreloadPage";
        }
        bb_std_lang.print("Old Turn Page Shell: " + shell);
        forwardPLPage.setActive(dir, shell, false);
        return page;

    }

    public final String getSaveString() {

        String saveStr = "";
        String lastPageSave = "";
        // Rebuilds the save from the whole path when events can be reset or in chance-only mode.
        // Otherwise it returns the save built up by preloadPage.
        if (FreeStoryGlobals.g_CanResetEvent() || FreeStoryGlobals.g_twk_ChancesOnly.value == 1.0F) {
            IntKeyEnumerator chapterEnum = path.keys().objectEnumerator();
            while (chapterEnum.hasNext()) {
                int chapter = chapterEnum.nextObject();
                if (saveStr.compareTo("") == 0) {
                    saveStr += String.valueOf(chapter) + "/";
                }
                // A later chapter gets its "/#chapter/" header only after a non-empty page save
                // with no '#' in it. The first chapter's header is written once, while saveStr is
                // still empty.
                if (lastPageSave.compareTo("") != 0 && lastPageSave.indexOf("#") == -1) {
                    saveStr += "/#" + String.valueOf(chapter) + "/";
                    lastPageSave = "";
                }
                PageEnumerator pageEnum = path.get(chapter).objectEnumerator();
                while (pageEnum.hasNext()) {
                    StoryPage page = pageEnum.nextObject();
                    lastPageSave = page.save();
                    saveStr += lastPageSave;
                }
            }
            bb_std_lang.print("Save String: " + saveStr);
        } else {
            saveStr = completeSave + pageSave;
        }

        return saveStr;

    }

    public final void loadBackwardsPage() {
        // preloadPage uses the forward preload fields as its cursor, so they are saved here and
        // restored after the backward page has been taken.
        StoryPage tempCurrPage = forwardPLPage;
        int tempCurrChapterNo = forwardPLChapterNo;
        int tempCurrPathPoint = forwardPLPathPoint;

        preloadPage(-1);
        backwardPLPage = forwardPLPage;
        backwardPLChapterNo = forwardPLChapterNo;
        backwardPLPathPoint = forwardPLPathPoint;

        forwardPLPage = tempCurrPage;
        forwardPLChapterNo = tempCurrChapterNo;
        forwardPLPathPoint = tempCurrPathPoint;

    }

    public final void loadPath(String saveStr) {
        // Format: chapters split by '#', events by '/', the first event field being the chapter
        // number, then ','-separated parts led by the id. Ids that give no args are skipped.
        path.clear();
        boolean pushPage = true;
        String[] chapterSplit = bb_std_lang.split(saveStr, "#");
        forwardPLChapterNo = currentChapterNo;
        forwardPLPathPoint = currentPathPoint;

        int awayKitCache = 0;
        String colShirt1Cache = "";
        String colShirt2Cache = "";
        String colShortsCache = "";
        int oppIdCache = -1;
        int oppAwayKitCache = -1;
        for (String save : chapterSplit) {
            String[] chapterEvents = bb_std_lang.split(save, "/");
            if (chapterEvents[0].length() == 0) {
                continue;
            }
            forwardPLChapterNo = NumberParser.tryStrToInt(chapterEvents[0]);
            path.insert(forwardPLChapterNo, new PageStack().init());
            for (int i = 1; i <= bb_std_lang.length(chapterEvents) - 1; i++) {

                if (chapterEvents[i].length() == 0) {
                    continue;
                }
                String[] saveParts = bb_std_lang.split(chapterEvents[i], ",");

                String[] args = StoryManager.get().getArgs(saveParts[0]);
                if (bb_std_lang.length(args) > 0) {

                    // A new page starts only after a non-instant instance, as in addStep. First
                    // the previous page is checked for issues, and any page created by that check
                    // is inserted before the new one.
                    if (pushPage) {
                        if (path.get(forwardPLChapterNo).length() > 0) {
                            // Runs exactly once, on the last page of the chapter.
                            for (int j = path.get(forwardPLChapterNo).length() - 1; j <= path.get(forwardPLChapterNo).length() - 1; j++) {
                                StoryPageIssue pageIssue = path.get(forwardPLChapterNo).get(j).checkForIssue("GameScreen", 1);
                                // Snapshots the team kit and opponent whenever the replay sits on
                                // the page currently shown, so the match setup can be put back to
                                // that point after later saved pages have been replayed.
                                if (path.contains(currentChapterNo) && currentPathPoint == path.get(currentChapterNo).length() - 1) {
                                    if (c_TMatch.m_team1 != null) {
                                        awayKitCache = c_TMatch.m_team1.awaykit;
                                        colShirt1Cache = c_TMatch.m_team1.getShirtColour1(true);
                                        colShirt2Cache = c_TMatch.m_team1.getShirtColour2(true);
                                        colShortsCache = c_TMatch.m_team1.getShortsColour(true);
                                        if (c_TMatch.m_team2 != null) {
                                            oppIdCache = c_TMatch.m_team2.id;
                                            oppAwayKitCache = c_TMatch.m_team2.awaykit;
                                        }
                                    }
                                }
                                if (pageIssue != null) {
                                    path.get(forwardPLChapterNo).push(pageIssue.createdPage);
                                }
                            }
                        }
                        path.get(forwardPLChapterNo).push(new StoryPage().init());
                        pushPage = false;
                    }

                    BaseParser parser = StoryManager.get().parsers.get(args[1]);
                    BaseInstance inst;
                    inst = parser.createInst(args);
                    inst.load(saveParts);
                    inst.parse(args);

                    path.get(forwardPLChapterNo).get(path.get(forwardPLChapterNo).length() - 1).instances.push(inst);
                    if (path.contains(currentChapterNo) && currentPathPoint == path.get(currentChapterNo).length() - 1) {
                        if (c_TMatch.m_team1 != null) {
                            awayKitCache = c_TMatch.m_team1.awaykit;
                            colShirt1Cache = c_TMatch.m_team1.getShirtColour1(true);
                            colShirt2Cache = c_TMatch.m_team1.getShirtColour2(true);
                            colShortsCache = c_TMatch.m_team1.getShortsColour(true);
                            if (c_TMatch.m_team2 != null) {
                                oppIdCache = c_TMatch.m_team2.id;
                                oppAwayKitCache = c_TMatch.m_team2.awaykit;
                            }
                        }
                    }

                    boolean instant = inst.instant;
                    if (args[1].compareTo("Fading Text") == 0 && StoryManager.get().getArgs(inst.outcomeId)[1].compareTo("Fading Text") == 0) {
                        instant = true;
                    }

                    if (instant) {
                        pushPage = false;
                    } else {
                        pushPage = true;
                    }

                }

            }
            if (path.get(forwardPLChapterNo).length() > 0) {
                for (int j = path.get(forwardPLChapterNo).length() - 1; j <= path.get(forwardPLChapterNo).length() - 1; j++) {
                    StoryPageIssue pageIssue = path.get(forwardPLChapterNo).get(j).checkForIssue("GameScreen", 1);
                    if (path.contains(currentChapterNo) && currentPathPoint == path.get(currentChapterNo).length() - 1) {
                        if (c_TMatch.m_team1 != null) {
                            awayKitCache = c_TMatch.m_team1.awaykit;
                            colShirt1Cache = c_TMatch.m_team1.getShirtColour1(true);
                            colShirt2Cache = c_TMatch.m_team1.getShirtColour2(true);
                            colShortsCache = c_TMatch.m_team1.getShortsColour(true);
                            if (c_TMatch.m_team2 != null) {
                                oppIdCache = c_TMatch.m_team2.id;
                                oppAwayKitCache = c_TMatch.m_team2.awaykit;
                            }
                        }
                    }
                    if (pageIssue != null) {
                        path.get(forwardPLChapterNo).push(pageIssue.createdPage);
                    }
                }
            }

        }
        // Restores the snapshot only if one was taken (the shirt colour cache is non-empty), into
        // the away or home fields by the cached awaykit. The opponent is looked up again by its
        // cached id.
        if (c_TMatch.m_team1 != null && colShirt1Cache.length() > 0) {
            c_TMatch.m_team1.awaykit = awayKitCache;
            if (awayKitCache != 0) {
                c_TMatch.m_team1.colshirtaway1 = colShirt1Cache;
                c_TMatch.m_team1.colshirtaway2 = colShirt2Cache;
                c_TMatch.m_team1.colshortsaway = colShortsCache;
            } else {
                c_TMatch.m_team1.colshirthome1 = colShirt1Cache;
                c_TMatch.m_team1.colshirthome2 = colShirt2Cache;
                c_TMatch.m_team1.colshortshome = colShortsCache;
            }
        }
        if (c_TMatch.m_team2 != null && oppAwayKitCache >= 0) {
            c_TMatch.m_team2 = TClub.selectById(oppIdCache);
            c_TMatch.m_team2.awaykit = oppAwayKitCache;
        }
        // Splits the save into finished pages and the final page, matching what preloadPage keeps.
        // For "1/A,x/B,y/" the search starts before the trailing slash and finds index 5, so
        // completeSave is "1/A,x/" and pageSave is "B,y/".
        int finishedPageIndex = saveStr.lastIndexOf("/", saveStr.length() - 2);
        completeSave = bb_std_lang.slice(saveStr, 0, finishedPageIndex + 1);
        pageSave = bb_std_lang.slice(saveStr, finishedPageIndex + 1);

        String[] args = bb_std_lang.stringArray(0);
        StoryPage cPage = path.get(forwardPLChapterNo).get(path.get(forwardPLChapterNo).length() - 1);

        if (cPage != null) {
            BaseInstance cInst = cPage.getLastInstance();
            // A save may stop in the middle of an instant chain. The chain is completed here, and
            // checkedIssues is reset so the page's issues are checked again.
            if (cInst != null && cInst.instant) {
                args = StoryManager.get().getArgs(cInst.outcomeId);
                cPage.checkedIssues = false;
            }
        }

        BaseParser parser;
        BaseInstance inst;
        while (bb_std_lang.length(args) > 0) {
            parser = StoryManager.get().parsers.get(args[1]);
            inst = parser.createInst(args);
            inst.parse(args);
            cPage.instances.push(inst);
            boolean instant = inst.instant;
            if (args[1].compareTo("Fading Text") == 0 && StoryManager.get().getArgs(inst.outcomeId)[1].compareTo("Fading Text") == 0) {
                instant = true;
            }
            if (!instant) {
                break;
            }
            args = StoryManager.get().getArgs(inst.outcomeId);

        }

    }

    public final void preloadPage(int dir) {
        StoryPage page;
        String shell = "ForwardPreloadPage";
        if (dir < 0) {
            shell = "BackwardPreloadPage";
        }
        GShell.shellMap.get(shell).clear();

        forwardPLChapterNo = currentChapterNo;
        forwardPLPathPoint = currentPathPoint;

        do {

            forwardPLPathPoint += dir;

            // dir 0 re-preloads the current page first and then continues forward.
            if (dir == 0) {
                dir = 1;
            }
            if (forwardPLPathPoint < 0) {
                forwardPLChapterNo -= 1;
                forwardPLPathPoint = path.get(forwardPLChapterNo).length() - 1;
            }
            // Running past the end generates a new step in the same chapter instead of moving to
            // the next chapter.
            if (forwardPLPathPoint >= path.get(forwardPLChapterNo).length()) {
                addStep(bb_std_lang.stringArray(0));
            }
            page = path.get(forwardPLChapterNo).get(forwardPLPathPoint);

            StoryPageIssue pageIssue = page.setActive(dir, shell, true);
            if (pageIssue != null) {

                path.get(forwardPLChapterNo).push(pageIssue.createdPage);
            }

            if (dir > 0) {
                // Commits the save only when moving forward past the last saved position. The
                // previous page moves into completeSave and this page becomes pageSave, the page
                // that may still change. Going back and then forward again re-saves nothing.
                if ((forwardPLPathPoint > lastSavePathPoint && forwardPLChapterNo == lastSaveChapterPoint) || forwardPLChapterNo > lastSaveChapterPoint) {

                    if (completeSave.length() == 0) {
                        completeSave += String.valueOf(forwardPLChapterNo) + "/";
                    }
                    completeSave += pageSave;
                    pageSave = page.save();
                    lastSavePathPoint = forwardPLPathPoint;
                    lastSaveChapterPoint = forwardPLChapterNo;

                }
            }
            bb_std_lang.print("Preload Chapter No: " + String.valueOf(forwardPLChapterNo));
            bb_std_lang.print("Preload Path Point: " + String.valueOf(forwardPLPathPoint));
        } while (GShell.shellMap.get(shell).length() <= 0 && page.allowPreload(dir));
        forwardPLPage = page;
    }

    public final void tryPreloadPages(StoryPage pageToCheck, boolean forceForwardPreload, boolean forceBackwardPreload, int dir) {

        if (forceForwardPreload || (pageToCheck != null && pageToCheck.allowPreload(1))) {
            bb_std_lang.print("Forward Preload Allowed");
            preloadPage(dir);
        } else {
            bb_std_lang.print("Forward Preload Not Allowed");
            GShell.shellMap.get("ForwardPreloadPage").clear();
        }
        if (forceBackwardPreload || (pageToCheck != null && pageToCheck.allowPreload(-1))) {

            bb_std_lang.print("Backward Preload Allowed");

            // Skips the backward preload when the forward page holds a type-1 instance, at chapter
            // 0 point 0, or at a chapter start with no previous chapter. Relies on forwardPLPage
            // having been set by an earlier preload.
            if (!forwardPLPage.checkForInstanceType(1) && (currentChapterNo != 0 || currentPathPoint != 0) && (currentPathPoint != -1 && currentPathPoint != 0 || path.contains(currentChapterNo - 1))) {

                loadBackwardsPage();
            } else {
                bb_std_lang.print("Backward Preload Cancelled");
                backwardPLPage = null;
                GShell.shellMap.get("BackwardPreloadPage").clear();
            }
        } else {
            backwardPLPage = null;
            bb_std_lang.print("Backward Preload Not Allowed");
            GShell.shellMap.get("BackwardPreloadPage").clear();
        }
    }

}
