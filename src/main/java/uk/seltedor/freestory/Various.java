/*
 * Gathers static helpers for the game: logging, date carry and minute-difference arithmetic, angle
 * and line geometry, hex colour conversion, number and distance formatting, random numbers, and
 * loading or playing images and sounds. Content delivery is shared state. g_CreateContentList must
 * run first to fill the parallel g_contentList arrays and a per-letter index. g_GetFileURL then
 * looks a file up by its first letter, and the g_LoadMyImage* loaders try that URL before falling
 * back to a local path, rewritten to "Images2x" at draw scale 1.0. Dates are int arrays laid out
 * as year, month, day, hour, minute, and the g_CheckNew* helpers carry overflow upward in place.
 */
package uk.seltedor.freestory;

class bb_various {
    /**
     * Set by g_CreateContentList when the content list is built; the image loaders check it before
     * calling g_GetFileURL.
     */
    static boolean g_contentEnabled = false;
    /**
     * Guards g_CreateContentList so the list is built at most once; g_GetFileURL returns "" until
     * it is true.
     */
    static boolean g_contentSetup = false;
    /**
     * Number of filled entries in the parallel per-entry arrays below, capped at 400 by
     * g_CreateContentList.
     */
    static int g_contentTotal = 0;
    /**
     * Uppercased entry IDs with any "_X2" suffix removed; index i in this and the other per-entry
     * arrays describes the same line of the content file. These arrays are not allocated here and
     * need at least 400 slots before g_CreateContentList runs.
     */
    static String[] g_contentListID;
    /**
     * Indexed by first letter (A=0 .. Z=25): the index of the first entry whose ID starts with
     * that letter. Needs 26 slots.
     */
    static int[] g_contentListABC;
    /**
     * Indexed by first letter: how many consecutive entries start with that letter; zero makes
     * g_GetFileURL skip the letter.
     */
    static int[] g_contentListABCTotal;
    /**
     * Written only for fused entries, and g_GetFileURL reads it only for those.
     */
    static String[] g_contentListURL;
    /**
     * True when p_GetGameConfigurationValue returned a non-empty string for the entry's raw ID.
     */
    static boolean[] g_contentListFused;
    /**
     * True when the ID carried an "_X2" suffix, marking the variant chosen at draw scale 1.0.
     */
    static boolean[] g_contentList2x;
    /**
     * Length of the stored ID after uppercasing and suffix removal.
     */
    static int[] g_contentListLength;
    static int g_feelGoodActive = 0;
    
    /**
     * Prints only when the global debug mode equals 1; always returns 0.
     */
    public static int g_Applog(String txt) {
        if (FreeStoryGlobals.g_gDebugMode == 1) {
            bb_std_lang.print(txt);
        }
        return 0;
    }
    
    /**
     * Converts one hex digit's character code to 0..15. '0'-'9' subtract 48 and 'A'-'F' subtract
     * 55 ('C' 67 gives 12). Anything else is treated as 'a'-'f' by subtracting 87 ('c' 99 gives
     * 12).
     */
    public static int g_CharHexToDecimal(int token) {
      int val;
      if (token>=48 && token<=57) {
         val=token-48;
      }
      else if (token>=65 && token<=70) {
         val=token-55;
      }
      else {
         val=token-87;
      }
      return val;
    }
    
    /**
     * Rolls an overflowing day (index 2) into the next month, then lets g_CheckNewMonth roll the
     * month into the year; it mutates and returns the same array. Only one step of overflow is
     * handled, so callers add at most one day at a time. February uses year%4==0 for leap years,
     * so 2024-02-30 becomes 2024-03-01.
     */
    public static int[] g_CheckNewDay(int[] date) {
        if (date[1]==1 || date[1]==3 || date[1]==5 || date[1]==7 || date[1]==8 || date[1]==10 || date[1]==12) {
            if (date[2]>31) {
                date[2]=1;
                date[1]=date[1]+1;
            }
        }
        else if (date[1]==4 || date[1]==6 || date[1]==9 || date[1]==11) {
            if (date[2]>30) {
                date[2]=1;
                date[1]=date[1]+1;
            }
        }
        else if (date[1]==2) {
            if ((date[0]%4)==0) { // leap year
                if (date[2]>29) {
                    date[2]=1;
                    date[1]=date[1]+1;
                }
            }
            else {
                if (date[2]>28) {
                    date[2]=1;
                    date[1]=date[1]+1;
                }
            }
        }
        // The month check runs unconditionally, so a month already at 13 on entry is carried too.
        date=bb_various.g_CheckNewMonth(date);
        return date;
    }
    
    /**
     * Called after adding one to the hour: 24 becomes 0 with the day advanced. This can cascade
     * through g_CheckNewDay and g_CheckNewMonth, so 31 Dec at hour 24 becomes 1 Jan, hour 0, of
     * the next year.
     */
    public static int[] g_CheckNewHour(int[] date) {
        if (date[3]>23) {
            date[3]=0;
            date[2]=date[2]+1;
            date=bb_various.g_CheckNewDay(date);
        }
        return date;
    }
    
    /**
     * A month above 12 resets to 1 and increments the year.
     */
    public static int[] g_CheckNewMonth(int[] date) {
        if (date[1]>12) {
            date[1]=1;
            date[0]=date[0]+1;
        }
        return date;
    }
    
    /**
     * Builds the content index once, when g_fuseparam_cdn_enabled is anything other than "NO".
     * Each line of the file loaded by g_LoadString is split on "#". Its first field is looked up
     * as a game configuration key, uppercased, stripped of "_X2" and stored at the next index. The
     * file must be grouped by first letter A-Z so each letter's entries are contiguous, because
     * g_GetFileURL only scans the run recorded for a letter.
     */
    public static int g_CreateContentList(String fileList) {
        if(g_contentSetup ==false) {
            if(FreeStoryGlobals.g_fuseparam_cdn_enabled.compareTo("NO")!=0) {
                int letterTotal=0, letter=0;
                int letterPos=0;
                g_contentSetup=true;
                g_contentEnabled=true;
                bb_std_lang.print("CDN Enabled...");
                bb_std_lang.print("Creating Content List...");
                String[] file=bb_std_lang.split(bb_app.g_LoadString(fileList), "\n");
                
                // Counts are reset so the out-of-order check below only sees runs recorded during
                // this build.
                for (int c = 0; c <= 25; c = c + 1) {
                    bb_various.g_contentListABCTotal[c] = 0;
                }
                
                int[] charList;
                g_contentTotal=0;
                for(String content : file) {
                    // Checked before storing, so at most 400 entries are kept and later lines are
                    // ignored.
                    if (g_contentTotal==400) {
                        bb_std_lang.print("Error: Too Many In Content.txt Increase CONTENT_MAX 400");
                        break;
                    }
                    
                    String[] entry=bb_std_lang.split(content, "#");
                    // The lookup uses the raw field before uppercasing, so configuration keys
                    // match the file's original case, including any "_X2" suffix.
                    String fuseParam=c_SocialHub.m_Instance2().p_GetGameConfigurationValue(entry[0]);
                    if (fuseParam.length() != 0) {
                        bb_various.g_contentListFused[bb_various.g_contentTotal] = true;
                        bb_various.g_contentListURL[bb_various.g_contentTotal] = fuseParam;
                    }
                    else {
                        bb_various.g_contentListFused[bb_various.g_contentTotal] = false;
                    }
                    // Uppercasing here matches g_GetFileURL, which also uppercases the path before
                    // comparing.
                    entry[0]=entry[0].toUpperCase();
                    // Splitting keeps only the text before the first "_X2". A plain entry and an
                    // _X2 entry can then share one ID and differ only by the 2x flag.
                    if (entry[0].indexOf("_X2")!=-1) {
                        entry[0]=bb_std_lang.split(entry[0],"_X2")[0];
                        bb_various.g_contentList2x[bb_various.g_contentTotal] = true;
                    }
                    else {
                        bb_various.g_contentList2x[bb_various.g_contentTotal] = false;
                    }
                    
                    bb_various.g_contentListLength[bb_various.g_contentTotal] = entry[0].length();
                    
                    charList=bb_std_lang.toChars(entry[0]);
                    // The first entry starts the run: letter becomes its first character minus 65,
                    // so 'A' gives 0.
                    if (letterTotal==0) {
                        letterTotal=1;
                        letter=charList[0]-65;
                    }
                    else {
                        // The counter is bumped before the letter test, so on a letter change it
                        // already counts the current entry; hence letterTotal-1 is stored below.
                        letterTotal=letterTotal+1;
                    }
                    
                    // On a letter change the finished run is recorded. Example with APPLE, AXE,
                    // BALL: at BALL letterTotal is 3, so ABC[0]=0 and ABCTotal[0]=2. Then letter
                    // becomes 1, letterPos 2 and letterTotal 1, and the tail block writes ABC[1]=2
                    // and ABCTotal[1]=1.
                    if ((charList[0]-65)!=letter) {
                        
                        bb_various.g_contentListABC[letter] = letterPos;
                        bb_various.g_contentListABCTotal[letter] = letterTotal-1;
                        
                        letter=charList[0]-65;
                        // A first character beyond 'Z' stops the build; letter stays above 25, and
                        // the final guard relies on that to skip the tail write.
                        if (letter>25) {
                            bb_std_lang.print("Error in Content.txt Only 26 Letters In The Alphabet !");
                            break;
                        }
                        
                        // A non-zero count means this letter already had a run. Only a message is
                        // printed, and the new run's start and count replace the old ones when
                        // recorded.
                        if (bb_various.g_contentListABCTotal[letter]>0) {
                            bb_std_lang.print("Error in Content.txt, not in alphabet order !");
                        }
                        
                        
                        letterPos=bb_various.g_contentTotal;
                        letterTotal=1;
                    }
                    
                    bb_various.g_contentListID[bb_various.g_contentTotal] = entry[0];
                    
                    g_contentTotal=g_contentTotal+1;
                }
                
                // Records the last run, which the loop never closes because no later letter
                // follows it.
                if (letter<=25) {
                    bb_various.g_contentListABC[letter] = letterPos;
                    bb_various.g_contentListABCTotal[letter] = letterTotal;
                }
                
            }
            else {
                // g_contentSetup is left false on this path, so a later call checks the setting
                // again.
                bb_various.g_contentEnabled = false;
                bb_std_lang.print("CDN Disabled...");
            }
        }
        return 0;
    }
    
    /**
     * True only when the "Debug"/"DebugEnabled" tweak is exactly 0; a negative value makes both
     * this and g_DebugEnabled false.
     */
    public static boolean g_DebugDisabled() {
        return c_TweakValueFloat.m_Get("Debug", "DebugEnabled").m_value == 0.0f;
    }
    
    /**
     * True only for a positive tweak value.
     */
    public static boolean g_DebugEnabled() {
        return c_TweakValueFloat.m_Get("Debug", "DebugEnabled").m_value > 0.0f;
    }
    
    /**
     * Null-tolerant; the image discards itself.
     */
    public static void g_DiscardImage(c_Image image) {
        if(image!=null) {
            image.p_Discard();
        }
    }
    
    /**
     * Assets are released through the shared image handler rather than directly, matching how
     * g_LoadMyImageAsset obtains them.
     */
    public static void g_DiscardImage2(c_ImageAsset image) {
        if (image != null) {
            c_ImageHandlerDB.m_GetInstance().p_DiscardAsset(image);
        }
    }
    
    /**
     * Null-tolerant wrapper around the sound's own discard.
     */
    public static void g_DiscardSound(c_Sound sound) {
        if(sound!=null) {
            sound.p_Discard();
        }
    }
    
    /**
     * Does nothing with its arguments and returns 0.
     */
    public static int g_FeelGood(int type, int frequency, int cumulative) {
        return 0;
    }
    
    /**
     * Returns 0 without doing any work.
     */
    public static int g_FeelGoodUpdate() {
        return 0;
    }
    
    /**
     * Returns degrees, with a positive dy giving a negative angle. Vectors shorter than 0.1 return
     * 0. The component with the larger magnitude picks the formula: dx=0, dy=-5 gives acos(0)=90;
     * dx=0, dy=5 gives -90; dx=-5, dy=0 gives asin(0)=0, mirrored to 180.
     */
    public static float g_GetAngle(float dx, float dy) {
        float angle=0;
        float dist=(float)Math.sqrt(dx*dx +dy*dy);
        if(dist<0.1f) {
            return 0;
        }
        if(bb_math2.g_Abs2(dx)<bb_math2.g_Abs2(dy)) {
            angle= (float)(Math.acos(dx/dist) * bb_std_lang.R2D);
            if(dy>0) {
                angle=-angle;
            }
        }
        else {
            angle=-(float)(Math.asin(dy/dist) * bb_std_lang.R2D);
            if(dx<0) {
                angle=180-angle;
            }
        }
        return angle;
    }
    
    /**
     * Both angles become vectors of length 10. atan2 of the perp-dot from g_PerpDot against
     * v1.p_GetDotPV(v2) gives the turn from v1 to v2 within -180..180, whatever size the inputs
     * are. A non-zero ab returns its magnitude.
     */
    public static float g_GetDiffBetweenTwoAngles(float a1, float a2, int ab) {
        c_TMyVector v1 = new c_TMyVector().m_TMyVector_new();
        v1.m_x = (float)Math.cos(bb_std_lang.D2R * a1) * 10.0f;
        v1.m_y = (float)Math.sin(bb_std_lang.D2R * a1) * 10.0f;
        c_TMyVector v2 = new c_TMyVector().m_TMyVector_new();
        v2.m_x = (float)Math.cos(bb_std_lang.D2R * a2) * 10.0f;
        v2.m_y = (float)Math.sin(bb_std_lang.D2R * a2) * 10.0f;
        float pd = g_PerpDot(v1, v2);
        if ((ab) != 0) {
            return bb_math2.g_Abs2((float)(Math.atan2(pd, (v1.p_GetDotPV(v2))) * bb_std_lang.R2D));
        }
        else {
            return (float)(Math.atan2(pd, (v1.p_GetDotPV(v2))) * bb_std_lang.R2D);
        }
    }
    
    /**
     * Works on copies so the callers' arrays are untouched by the carries below. Both arrays need
     * at least five fields (year, month, day, hour, minute), otherwise the result is 0.
     * Differences are taken field by field from minutes upward, borrowing from the next field of
     * date1 when date2's field is smaller.
     */
    public static int g_GetDiffInDatesMins(int[] originalDate1, int[] originalDate2) {
        int result = 0;
        
        if(bb_std_lang.length(originalDate1)>=5 && bb_std_lang.length(originalDate2)>=5) {
            
            int[] date1=new int[bb_std_lang.length(originalDate1)];
            for(int i=0; i<=bb_std_lang.length(date1)-1; i++){
                date1[i]=originalDate1[i];
            }
            
            int[] date2=new int[bb_std_lang.length(originalDate2)];
            for(int i=0; i<=bb_std_lang.length(date2)-1; i++){
                date2[i]=originalDate2[i];
            }
            
            // Minute borrow: 10:50 to 11:10 gives 60-(50-10)=20 and moves date1 to 11:50, so the
            // hour step then adds 0.
            if (date2[4] < date1[4]) {
                result=60 - (date1[4] - date2[4]);
                date1[3]=date1[3]+1;
                date1 = g_CheckNewHour(date1);
            }
            else {
                result = 0 + (date2[4] - date1[4]);
            }
            
            // Same borrow for hours: 22:00 to 02:00 gives (24-(22-2))*60 = 240 and advances
            // date1's day. g_CheckNewDay carries that into the month and year.
            if (date2[3] < date1[3]) {
                result=result + (24 - (date1[3] - date2[3])) * 60;
                date1[2]=date1[2]+1;
                date1=g_CheckNewDay(date1);
            }
            else {
                result=result + (date2[3] - date1[3]) * 60;
            }
            
            // Whole months between the two dates, with the year difference added as 12 months per
            // year.
            int months;
            if (date2[1] < date1[1]) {
                months = 12 - (date1[1] - date2[1]);
                date1[0]=date1[0]+1;
            }
            else {
                months = 0 + (date2[1] - date1[1]);
            }
            int i2;
            months = months + (date2[0] - date1[0]) * 12;
            
            // Days are summed per month from date1's month through date2's. The first month
            // contributes the days left after date1's day, the last contributes date2's day, and
            // any between contribute their full length. Example: 30 Jan to 2 Feb gives months=1,
            // then 31-30=1 plus 2, so 3 days or 4320 minutes.
            if (months > 0) {
                for (i2 = 0; i2 <= months; i2 = i2 + 1) {
                    int newMonth=date1[1]+i2;
                    int year=date1[0];
                    int noOfDays=0;
                    // Months past December wrap into the following year so February's leap test
                    // uses that year.
                    while (newMonth>12) {
                        newMonth=newMonth-12;
                        year=year+1;
                    }
                    if (newMonth==1 || newMonth==3 || newMonth==5 || newMonth==7 || newMonth==8 || newMonth==10 || newMonth==12) {
                        if (i2==0) {
                            noOfDays=31-date1[2];
                        }
                        else if (i2==months) {
                            noOfDays=0+date2[2];
                        }
                        else {
                            noOfDays=31;
                        }
                    }
                    else if (newMonth==4 || newMonth==6 || newMonth==9 || newMonth==11) {
                        if (i2==0) {
                            noOfDays=30-date1[2];
                        }
                        else if (i2==months) {
                            noOfDays=0+date2[2];
                        }
                        else {
                            noOfDays=30;
                        }
                    }
                    else if (newMonth==2) {
                        // Leap years are any year divisible by 4, as in g_CheckNewDay.
                        if ((year)%4==0) { // leap year
                            if (i2==0) {
                                noOfDays=29-date1[2];
                            }
                            else if (i2==months) {
                                noOfDays=0+date2[2];
                            }
                            else {
                                noOfDays=29;
                            }
                        }
                        else {
                            if (i2==0) {
                                noOfDays=28-date1[2];
                            }
                            else if (i2==months) {
                                noOfDays=0+date2[2];
                            }
                            else {
                                noOfDays=28;
                            }
                        }
                    }
                    result=result + (noOfDays*24*60);
                    
                }
            }
            else {
                // Same month: whole days are added only when date2's day is not earlier; day 3 to
                // day 5 adds 2*24*60 = 2880.
                if (date2[2] >= date1[2]) {
                    result=result + ((date2[2] - date1[2]) * 60) * 24;
                }
            }
        }
        
        return result;
    }
    
    /**
     * atan2 gives -180..180 with 0 along +x. Negative results get 360 added, so (0,0) to (0,10) is
     * 90 and (0,0) to (0,-10) is 270.
     */
    public static float g_GetDirection(float x1, float y1, float x2, float y2) {
        //Calculates the direction of sprite from other sprite. Start at 0 degrees pointing RIGHT.
        float direction = (float)(Math.atan2((y2 - y1), (x2 - x1)) * bb_std_lang.R2D);
        if (direction > 360.0f) {
            direction = direction - 360.0f;
        }
        if (direction < 0.0f) {
            direction = direction + 360.0f;
        }
        return direction;
    }
    
    /**
     * Plain Euclidean distance; swapping the two points gives the same result.
     */
    public static float g_GetDistance(float x1, float y1, float x2, float y2) {
        float a = x1 - x2;
        float b = y1 - y2;
        return (float)Math.sqrt(a * a + b * b);
    }
    
    /**
     * Maps a local asset path to its content URL. The path is uppercased and reduced to the part
     * after the last "/" and before the first ".", so "Images/Foo.png" becomes "FOO", whose first
     * letter selects a run in the index. Returns "" when the list is not set up, the first
     * character is outside A-Z, the letter has no entries or no entry matches. A matching entry
     * that is not fused also returns "".
     */
    public static String g_GetFileURL(String url, boolean forceLoadSmall) {
        int[] emptyIntArray = bb_std_lang.emptyIntArray;
        int[] charList2;
        String fileId;
        
        String newUrl = url.toUpperCase();
        String s;
        if (bb_various.g_contentSetup == false) {
            s = "";
        }
        else {
            String[] file1, file2;
            file1 = bb_std_lang.split(newUrl, "/");
            file2 = bb_std_lang.split(file1[bb_std_lang.length(file1) - 1], ".");
            fileId = file2[0];
            charList2 = bb_std_lang.toChars(file2[0]);
            // After uppercasing, a first character below 'A', such as a digit, gives a negative
            // offset and the result is "".
            if (charList2[0] - 65 >= 0) {
                if (charList2[0] - 65 > 25) {
                    s = "";
                }
                else if (bb_various.g_contentListABCTotal[charList2[0] - 65] != 0) {
                    int firstEntry = bb_various.g_contentListABC[charList2[0] - 65];
                    int lastEntry = firstEntry + bb_various.g_contentListABCTotal[charList2[0] - 65] - 1;
                    for (int c = firstEntry; c <= lastEntry; c = c + 1) {
                        if (fileId.compareTo(g_contentListID[c]) == 0) {
                            // At draw scale 1.0 without forceLoadSmall only an entry flagged 2x
                            // counts; otherwise only an unflagged one does. An entry with the same
                            // ID but the other flag is passed over, and the scan continues.
                            if (FreeStoryGlobals.g_drawscl == 1.0f && forceLoadSmall == false) {
                                if (bb_various.g_contentList2x[c]) {
                                    if (bb_various.g_contentListFused[c]) {
                                        return bb_various.g_contentListURL[c];
                                    }
                                    else {
                                        return "";
                                    }
                                }
                                
                            }
                            else {
                                if (bb_various.g_contentList2x[c] == false) {
                                    if (bb_various.g_contentListFused[c]) {
                                        return bb_various.g_contentListURL[c];
                                    }
                                    else {
                                        return "";
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the run held no matching entry with the wanted flag.
                    s = "";
                }
                else {
                    s = "";
                }
            }
            else {
                s = "";
            }
        }
        return s;
    }
    
    /**
     * dp 0 truncates toward zero through the int cast. Otherwise the text is cut, not rounded, dp
     * characters after the decimal point: 3.14159f with dp 2 has its dot at position 2, so the
     * first 4 characters, "3.14", are kept.
     */
    public static String g_GetFloatAsString(float floatNr, int dp) {
        String s;
        int dotpos;
        if (dp == 0) {
            s = String.valueOf((int)(floatNr));
        }
        else {
            // g_Instr is 1-based and returns 0 when there is no dot.
            dotpos = g_Instr(String.valueOf(floatNr), ".", 1);
            if (dotpos == 0) {
                s = String.valueOf(floatNr) + ".0";
            }
            else {
                s = bb_functions.g_Left(String.valueOf(floatNr),dotpos + dp);
            }
        }
        return s;
    }
    
    /**
     * Takes an "RRGGBB" string, adds brightness to each channel and clamps to 0..255 before
     * re-encoding. "F0A000" with 32 gives 255, 192 and 32, i.e. "FFC020"; a negative brightness
     * darkens.
     */
    public static String g_GetHexColourBrighten(String col, int brightness) {
        int r=bb_various.g_HexToDecimal(bb_std_lang.slice(col, 0, 2));
        int g=bb_various.g_HexToDecimal(bb_std_lang.slice(col, 2, 4));
        int b=bb_various.g_HexToDecimal(bb_std_lang.slice(col, 4, 6));
        r=g_ValidateMinMax(r+brightness, 0, 255);
        g=g_ValidateMinMax(g+brightness, 0, 255);
        b=g_ValidateMinMax(b+brightness, 0, 255);
        return g_RGBToHex(r,g,b);
    }
    
    /**
     * Thin wrapper for the system millisecond counter.
     */
    public static int g_GetMyMillisecs() {
        return diddy.systemMillisecs();
    }
    
    /**
     * Integer division: s=5 gives 2+1=3, and s=0 gives 1.
     */
    public static int g_GetSponsorshipAmount(int s) {
        return (s/2) + 1;
    }
    
    /**
     * Prefixes a fixed symbol to the comma-grouped amount.
     */
    public static String g_GetStringCash(int val) {
        return "\u2605"+g_GetStringNumberWithCommas(val);
    }
    
    /**
     * A non-zero tla picks the abbreviated locale keys. Distance option 0 means yards and 1 means
     * metres; any other value leaves the distance at 0 with an empty unit. dp false truncates to a
     * whole number, while true keeps one decimal via g_GetFloatAsString, which also truncates.
     */
    public static String g_GetStringDistance(float pix, boolean dp, int tla) {
        int op;
        float dist = 0.0f;
        String measure = "";
        if (tla != 0) {
            op = c_TPlayer.m_opDistance;
            if (op == 0) {
                dist = c_TPitch.m_PixelsToYards(pix);
                measure = bb_locale.g_GetLocaleText("tla_Yards").toLowerCase();
            }
            else if (op == 1) {
                dist = c_TPitch.m_PixelsToMetres(pix);
                measure = bb_locale.g_GetLocaleText("tla_Metres").toLowerCase();
            }
        }
        else {
            op = c_TPlayer.m_opDistance;
            if(op == 0) {
                dist = c_TPitch.m_PixelsToYards(pix);
                measure = bb_locale.g_GetLocaleText("Yards").toLowerCase();
            }
            else if(op == 1) {
                dist = c_TPitch.m_PixelsToMetres(pix);
                measure = bb_locale.g_GetLocaleText("Metres").toLowerCase();
            }
        }
        
        boolean dpCopy = dp;
        if (dpCopy == false) {
            return String.valueOf((int)(dist)) + " " + measure;
        }
        else if (dpCopy == true) {
            return g_GetFloatAsString(dist, 1) + " " + measure;
        }
        else {
            return "";
        }
    }
    
    /**
     * Inserts commas from the right. Each threshold grows by 4 because every earlier comma
     * lengthens the string by one. For 1234567, length 7 puts a comma at 4, giving "1234,567";
     * length 8 then puts one at 1, giving "1,234,567". At most four commas are placed.
     */
    public static String g_GetStringNumberWithCommas(int i) {
        String str = String.valueOf(i);
        if (str.length() > 3) {
            str=g_StrInsert(str, ",", str.length() - 3);
        }
        if (str.length() > 7) {
            str=g_StrInsert(str, ",", str.length() - 7);
        }
        if (str.length() > 11) {
            str=g_StrInsert(str, ",", str.length() - 11);
        }
        if (str.length() > 15) {
            str=g_StrInsert(str, ",", str.length() - 15);
        }
        return str;
    }
    
    /**
     * Maps sponsor indices 0..9 to locale keys; any other index returns "".
     */
    public static String g_GetStringSponsorName(int s) {
        int op;
        String sponsor = "";
        op = s;
        if (op == 0) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Boots");
        }
        else if (op == 1) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_SportsDrink");
        }
        else if (op == 2) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_SportsClothing");
        }
        else if (op == 3) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_CasualClothing");
        }
        else if (op == 4) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Food");
        }
        else if (op == 5) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Cosmetics");
        }
        else if (op == 6) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Watch");
        }
        else if (op == 7) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Electronics");
        }
        else if (op == 8) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Jewelry");
        }
        else if (op == 9) {
            sponsor = bb_locale.g_GetLocaleText("sponsor_Car");
        }
        return sponsor;
    }
    
    /**
     * Produces all eight hex digits of the 32-bit value, most significant first, by shifting 28,
     * 24 and so on down to 0 and masking each nibble. 255 gives "000000FF" and -1 gives
     * "FFFFFFFF".
     */
    public static String g_Hex(int v) {
        String n = "";
        for(int i=0; i<8; i+=1) {
            int num = 28 - (i * 4);
            n+=String.valueOf((char)("0123456789ABCDEF").charAt(((v >> num) & 15)));
        }
        return n;
    }
    
    /**
     * Accumulates base-16 digits left to right after uppercasing. Letters use their code minus 55,
     * so "1F" gives 1*16+15 = 31, and "" gives 0.
     */
    public static int g_HexToDecimal(String token) {
      int i;
      int val=0;
      String hex=token.toUpperCase();
      for(i=0; i<hex.length(); i++) {
         val*=16;
         if (hex.charAt(i)>='0' && hex.charAt(i)<='9') {
            val+=(hex.charAt(i)-48);
         }
         else {
            val+=(hex.charAt(i)-55);
         }
      }
      return val;
    }
    
    /**
     * 1-based wrapper over indexOf: start 1 searches from the beginning, and a miss (-1) comes
     * back as 0.
     */
    public static int g_Instr(String str, String sub, int start) {
      return str.indexOf(sub,start-1)+1;
    }
    
    /**
     * Intersects segments AB and CD in parametric form: rn/rd is the position along AB and sn/rd
     * the position along CD, 0 at the first point and 1 at the second. Whenever rd is non-zero,
     * m_x and m_y hold the crossing of the infinite lines, but m_intercept is 1 only when both
     * parameters lie in 0..1. Example A(0,0) B(2,2) C(0,2) D(2,0): rn=-4, rd=-8 and sn=-4, so both
     * parameters are 0.5 and the point is (1,1).
     */
    public static c_TInterceptPoint g_Lines_Intersect(float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy) {
        c_TInterceptPoint ipoint=new c_TInterceptPoint().m_TInterceptPoint_new();
        float rd;
        float rn = ( (ay - cy) * (dx - cx) - (ax - cx) * (dy - cy) );
        rd = ( (bx - ax) * (dy - cy) - (by - ay) * (dx - cx) );
        
        // A zero denominator (parallel or collinear lines) leaves the point fields as the
        // constructor set them.
        if (rd == 0.0f) { // Lines are parallel.
            ipoint.m_intercept=0;
        }
        else {
            float sn = ( (ay - cy) * (bx - ax) - (ax - cx) * (by - ay) );
            ipoint.m_intercept=1;
            ipoint.m_intercept_AB=rn/rd;
            ipoint.m_intercept_CD=sn/rd;
            ipoint.m_x=ax + (ipoint.m_intercept_AB * (bx - ax));
            ipoint.m_y=ay + (ipoint.m_intercept_AB * (by - ay));
            if (ipoint.m_intercept_AB>1) {
                ipoint.m_intercept=0;
            }
            if (ipoint.m_intercept_AB<0) {
                ipoint.m_intercept=0;
            }
            if (ipoint.m_intercept_CD>1) {
                ipoint.m_intercept=0;
            }
            if (ipoint.m_intercept_CD<0) {
                ipoint.m_intercept=0;
            }
        }
        return ipoint;
    }
    
    /**
     * Returns null without loading when the appearance is new and versionType is 0, or classic and
     * versionType is 1. Otherwise the content URL is tried first when enabled, then the local
     * path, rewritten to "Images2x" at draw scale 1.0 unless forceLoadSmall is set. Only the
     * non-2x path retries a missing ".jpg" as ".png". A final failure prints a warning and
     * substitutes the one-frame "NewGUI/White.png".
     */
    public static c_Image g_LoadMyImage(String url, int frames, int flags, boolean forceLoadSmall, int versionType) {
        String urlNew;
        c_Image img = null;
        
        if ((!FreeStoryGlobals.g_IsAppearanceNew() || versionType != 0) && (!FreeStoryGlobals.g_IsAppearanceClassic() || versionType != 1)) {
            
            if (bb_various.g_contentEnabled) {
                urlNew = g_GetFileURL(url, forceLoadSmall);
                if (urlNew.length() != 0) {
                    img=bb_graphics.g_LoadImage(urlNew, frames, flags, false);
                    if (img != null) {
                        return img;
                    }
                }
            }
            
            // g_drawscl equal to 1.0 is the same condition g_GetFileURL uses to choose 2x entries.
            if (FreeStoryGlobals.g_drawscl == 1.0f && forceLoadSmall == false) {
                url=bb_std_lang.replace(url, "Images","Images2x");
                img=bb_graphics.g_LoadImage(url, frames, flags, false);
            }
            else {
                img=bb_graphics.g_LoadImage(url, frames, flags, false);
                if (img == null && url.indexOf(".jpg") != -1) {
                    img=bb_graphics.g_LoadImage(bb_std_lang.replace(url, ".jpg",".png"), frames, flags, false);
                }
            }
            
            if (img == null) {
                bb_std_lang.print("WARNING: Could not load image 1:"+url);
                img=bb_graphics.g_LoadImage("NewGUI/White.png", 1, c_Image.m_DefaultFlags, false);
            }
        }
        
        return img;
    }
    
    /**
     * Same selection as g_LoadMyImage, but the local path is loaded at width w and height h, with
     * no ".jpg" retry. It returns null on failure, logging only in debug mode through g_Applog.
     * The content URL is loaded without w and h.
     */
    public static c_Image g_LoadMyImage2(String url, int w, int h, int frames, int flags, boolean forceLoadSmall, int versionType) {
        String urlNew;
        c_Image img = null;
        
        if ((!FreeStoryGlobals.g_IsAppearanceNew() || versionType != 0) && (!FreeStoryGlobals.g_IsAppearanceClassic() || versionType != 1)) {
            
            if (bb_various.g_contentEnabled) {
                urlNew = g_GetFileURL(url, forceLoadSmall);
                if (urlNew.length() != 0) {
                    img = bb_graphics.g_LoadImage(urlNew, frames, flags, false);
                    if (img != null) {
                        return img;
                    }
                }
            }
            
            if (FreeStoryGlobals.g_drawscl == 1.0f && forceLoadSmall == false) {
                img = bb_graphics.g_LoadImage2(bb_std_lang.replace(url, "Images","Images2x"), w, h, frames, flags);
            }
            else {
                img = bb_graphics.g_LoadImage2(url, w, h, frames, flags);
            }
            
            if (img == null) {
                g_Applog("WARNING: Could not load image 2:"+url);
            }
        }
        
        return img;
    }
    
    /**
     * Same content-then-local order as g_LoadMyImage, but it goes through the shared image
     * handler, keyed by a definition with width and height -1, and has no appearance check.
     * Failure prints a warning and returns null.
     */
    public static c_ImageAsset g_LoadMyImageAsset(String url, int frames, int flags, boolean forceLoadSmall, int versionType, int index) {
        String urlNew;
        c_ImageAsset img;
        
        if (bb_various.g_contentEnabled) {
            urlNew = g_GetFileURL(url, forceLoadSmall);
            if (urlNew.length() != 0) {
                img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(urlNew, versionType, -1, -1, frames, flags, index));
                if (img != null) {
                    return img;
                }
            }
        }
        
        if (FreeStoryGlobals.g_drawscl == 1.0f && forceLoadSmall == false) {
            url = bb_std_lang.replace(url, "Images","Images2x");
            img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(url, versionType, -1, -1, frames, flags, index));
        }
        else {
            img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(url, versionType, -1, -1, frames, flags, index));
            if (img == null && url.indexOf(".jpg") != -1) {
                img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(bb_std_lang.replace(url, ".jpg",".png"), versionType, -1, -1, frames, flags, index));
            }
        }
        
        if (img == null) {
            bb_std_lang.print("WARNING: Could not load image 1:"+url);
        }
        
        return img;
    }
    
    /**
     * Asset counterpart of g_LoadMyImage2: the local path passes w and h, while the content URL is
     * requested with -1 for both.
     */
    public static c_ImageAsset g_LoadMyImageAsset2(String url, int w, int h, int frames, int flags, boolean forceLoadSmall, int versionType, int index) {
        String urlNew;
        c_ImageAsset img;
        
        if (bb_various.g_contentEnabled) {
            urlNew = g_GetFileURL(url, forceLoadSmall);
            if (urlNew.length() != 0) {
                img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(urlNew, versionType, -1, -1, frames, flags, index));
                if (img != null) {
                    return img;
                }
            }
        }
        
        if (FreeStoryGlobals.g_drawscl == 1.0f && forceLoadSmall == false) {
            img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(bb_std_lang.replace(url, "Images","Images2x"), versionType, w, h, frames, flags, index));
        }
        else {
            img = c_ImageHandlerDB.m_GetInstance().p_GetAsset2(new c_ImageHandlerDef().m_ImageHandlerDef_new(url, versionType, w, h, frames, flags, index));
        }
        
        if (img == null) {
            g_Applog("WARNING: Could not load image 2:"+url);
        }
        
        return img;
    }
    
    /**
     * Returns null after printing a warning when the sound cannot be loaded.
     */
    public static c_Sound g_LoadMySound(String url) {
        c_Sound snd=bb_audio.g_LoadSound(url);
        if (snd==null) {
            bb_std_lang.print("WARNING: Could not load snd:"+url);
        }
        return snd;
    }
    
    /**
     * Lowercases only when the language option is 0; other languages get the text unchanged.
     */
    public static String g_MyToLower(String txt) {
        if(c_TPlayer.m_opLanguage==0) {
            return txt.toLowerCase();
        }
        return txt;
    }
    
    /**
     * Same language rule as g_MyToLower.
     */
    public static String g_MyToUpper(String txt) {
        if (c_TPlayer.m_opLanguage == 0) {
            return txt.toUpperCase();
        }
        return txt;
    }
    
    /**
     * Always returns 0; passes true as the second argument to g_LaunchBrowser.
     */
    public static int g_NSSLaunchBrowser(String url) {
        bb_functions.g_LaunchBrowser(url,true);
        return 0;
    }
    
    /**
     * A null sound is only logged. If the requested channel is busy, channel 11 is switched to 15
     * and the sound plays there, while any other busy channel is stopped first. Pitch is set
     * before volume. With setVolume, volume option 0 returns without playing, 1 plays at half of
     * overridevol and 2 at overridevol. Without setVolume the channel keeps its previous volume.
     */
    public static int g_PlayMySound(c_Sound snd, int chn, int flags, float overridevol, float overridepitch, boolean setVolume) {
        int volume;
        if (snd == null) {
            g_Applog("Could not play sound!");
        }
        else {
            if (bb_audio.g_ChannelState(chn) == 1) {
                if (chn == 11) {
                    chn = 15;
                }
                else {
                    bb_audio.g_StopChannel(chn);
                }
            }
            bb_audio.g_SetChannelRate(chn, overridepitch);
            if (setVolume) {
                volume = c_TPlayer.m_opVolume;
                if (volume == 0) {
                    return 0;
                }
                else if(volume == 1) {
                    bb_audio.g_SetChannelVolume(chn, (0.5f) * overridevol);
                }
                else if(volume == 2) {
                    bb_audio.g_SetChannelVolume(chn, (1) * overridevol);
                }
            }
            bb_audio.g_PlaySound(snd, chn, flags);
        }
        return 0;
    }
    
    /**
     * Keeps the last two of g_Hex's eight digits for each channel, so only the low byte survives:
     * 255 gives "FF" and 300 (0x12C) gives "2C".
     */
    public static String g_RGBToHex(int r, int g, int b) {
        return (bb_std_lang.slice(bb_various.g_Hex(r), 6, 8)+bb_std_lang.slice(bb_various.g_Hex(g), 6, 8)+bb_std_lang.slice(bb_various.g_Hex(b), 6, 8)).toUpperCase();
    }
    
    /**
     * The float from g_Rnd2 is truncated, and its upper bound of vmax+1 lets vmax itself be
     * returned; the lower bound is 1.
     */
    public static int g_Rand(int vmax) {
        return (int)bb_random.g_Rnd2(1.0f, vmax+1);
    }
    
    /**
     * Same as g_Rand, with vmin as the lower bound.
     */
    public static int g_Rand2(int vmin, int vmax) {
        return (int)bb_random.g_Rnd2(vmin, vmax+1);
    }
    
    /**
     * Scales g_Rand(10000000) to a fraction between 0 and 1 in steps of 1e-7, then maps it into
     * min..max.
     */
    public static float g_RandFloat(float min, float max) {
        return (bb_various.g_Rand(10000000) / (float)10000000) * (max - min) + min;
    }
    
    /**
     * Strings shorter than six characters leave the colour unchanged. Each pair is combined as
     * high*16+low via g_CharHexToDecimal, so "1A" gives 26.
     */
    public static int g_SetHexColour(String col) {
        int r;
        int g;
        int b;
        if (col.length() >= 6) {
            r=g_CharHexToDecimal(col.charAt(0));
            r=r*16;
            r=r+g_CharHexToDecimal(col.charAt(1));
            
            g=g_CharHexToDecimal(col.charAt(2));
            g=g*16;
            g=g+g_CharHexToDecimal(col.charAt(3));
            
            b=g_CharHexToDecimal(col.charAt(4));
            b=b*16;
            b=b+g_CharHexToDecimal(col.charAt(5));
            
            bb_graphics.g_SetColor(r, g, b, 0);
        }
        return 0;
    }
    
    /**
     * Same parsing and clamping as g_GetHexColourBrighten, but the result becomes the drawing
     * colour instead of being returned.
     */
    public static int g_SetHexColourBrighten(String col, int brightness) {
        int r=bb_various.g_HexToDecimal(bb_std_lang.slice(col, 0, 2));
        int g=bb_various.g_HexToDecimal(bb_std_lang.slice(col, 2, 4));
        int b=bb_various.g_HexToDecimal(bb_std_lang.slice(col, 4, 6));
        r=g_ValidateMinMax(r+brightness, 0, 255);
        g=g_ValidateMinMax(g+brightness, 0, 255);
        b=g_ValidateMinMax(b+brightness, 0, 255);
        bb_graphics.g_SetColor(r, g, b, 0);
        return 0;
    }
    
    /**
     * Splits source at index and places inString between the halves: ("1234567", ",", 4) gives
     * "1234,567".
     */
    public static String g_StrInsert(String source, String inString, int index) {
        String run;
        run = bb_std_lang.slice(source, 0, index);
        run += inString;
        run += bb_std_lang.slice(source, index);
        return run;
    }
    
    /**
     * Language options 10, 11 and 12 keep the tag as given; every other language gets "_TWITTER"
     * appended. Both cases are logged in debug mode.
     */
    public static String g_TwitterTag(String tag) {
        if (c_TPlayer.m_opLanguage != 10 && c_TPlayer.m_opLanguage != 11 && c_TPlayer.m_opLanguage != 12) {
            g_Applog("TwitterTag: [" + tag + "_TWITTER]");
            return tag + "_TWITTER";
        }
        g_Applog("TwitterTag: [" + tag+"]");
        return tag;
    }
    
    /**
     * Clamps to minval..maxval; if minval exceeds maxval, maxval wins because it is checked last.
     */
    public static int g_ValidateMinMax(int val, int minval, int maxval) {
        if(val<minval) {
            val=minval;
        }
        if(val>maxval) {
            val = maxval;
        }
        return val;
    }
    
    /**
     * Float version of g_ValidateMinMax, with the same order of checks.
     */
    public static float g_ValidateMinMaxFloat(float val, float minval, float maxval) {
        if (val < minval) {
            val = minval;
        }
        if (val > maxval) {
            val = maxval;
        }
        return val;
    }
    
    /**
     * The z part of the 2D cross product v1 x v2. Its sign tells which side of v1 v2 lies on, and
     * it is zero for parallel vectors.
     */
    public static float g_PerpDot(c_TMyVector v1, c_TMyVector v2) {
        return ( -( v1.m_y) * (v2.m_x)) + ((v1.m_x) * (v2.m_y));
    }
}
