package uk.seltedor.freestory;

/**
 * One row of the promotion table: finishing in place of competition parentId moves a team to
 * competition promotionToId.
 */
class c_TPromotionPlace implements c_IDepComparable {

	static final int m_SORT_BY_PLACE = 18;
	static final int m_SORT_BY_PARENT = 19;

	int m_parentId = 0;
	int m_place = 0;
	int m_promotionToId = 0;

	static int m_sortby;

	public static int m_CreatePromotionPlace(String[] FullLine) {
		// employ a new promotion place
		c_TPromotionPlace PromotionPlace = new c_TPromotionPlace().m_TPromotionPlace_new();

		// initialise the place
		PromotionPlace.m_parentId = bb_numberparser.g_TryStrToInt(FullLine[0]);

		PromotionPlace.m_place = bb_numberparser.g_TryStrToInt(FullLine[1]);

		PromotionPlace.m_promotionToId = bb_numberparser.g_TryStrToInt(FullLine[2]);

		// add it to the lists of the competitions it links
		PromotionPlace.p_AddToParentLists();

		// Always returns 0. A row whose parent or target id matches no competition is still built
		// but ends up in neither list.
		return 0;
	}

	public static int m_LoadData() {
		// open the file
		String local_Str_DBF;
		bb_various.g_Applog("TPromotionPlace.LoadData:" + FreeStoryGlobals.g_gDatabaseFolder);

		// Every competition's lists are emptied first, so loading again does not add each place
		// twice.
		c_TCompetition.m_ClearPromotionPlacesAll();
		String[] local_Arr_of_Str_BLine;
		String[] local_Str_Array2;
		local_Str_DBF = bb_app.g_LoadString("MyData/" + FreeStoryGlobals.g_gDatabaseFolder + "/PromotionPlaces.txt");
		local_Str_Array2 = bb_std_lang.split(local_Str_DBF, "\n");
		// discard the header
		local_Str_Array2 = (String[]) bb_std_lang.sliceArray(local_Str_Array2, 1);
		local_Arr_of_Str_BLine = local_Str_Array2;
		for (int local_In32_t = 0; local_In32_t < bb_std_lang.length(local_Arr_of_Str_BLine); local_In32_t++) {
			String local_Str_BLine = local_Arr_of_Str_BLine[local_In32_t];
			// a comment line marks the end of the data
			if (local_Str_BLine.indexOf("//") != -1) {
				break;
			}
			// Each data line needs at least three tab-separated fields; a shorter one makes the
			// field indexing throw.
			m_CreatePromotionPlace(bb_std_lang.split(local_Str_BLine, "\t"));
		}

		// sort the places at each rank
		c_TCompetition.m_SortPromotionPlacesAll();

		return 0;
	}

	public final c_TPromotionPlace m_TPromotionPlace_new() {
		return this;
	}

	public final int p_AddToParentLists() {
		c_TCompetition Compy;
		c_TCompetition Compy2;

		Compy = c_TCompetition.m_SelectById(m_parentId);
		Compy2 = c_TCompetition.m_SelectById(m_promotionToId);

		// Both competitions must exist, so the place is added to both lists or to neither.
		if ((Compy != null) && (Compy2 != null)) {
			Compy.m_lPromotionPlaces.p_AddLast37(this);
			Compy2.m_lPlacesThatPromoteToMe.p_AddLast37(this);
		}
		return 0;
	}

	@Override
	public final int p_Compare9(Object A) {
		// sortBy is static and applies to every instance during a sort. With any other value,
		// every pair compares equal. A must be a TPromotionPlace or the casts throw.
		int result;

		result = 0;

		// if they are the same return 0
		if (A == this) {
			result = 0;

		// otherwise decide which one comes first
		} else if (m_sortby == m_SORT_BY_PLACE) {
			// order by place
			if (m_place > ((c_TPromotionPlace) A).m_place) {
				return 1;
			} else if (m_place < ((c_TPromotionPlace) A).m_place) {
				return -1;
			}

		} else if (m_sortby == m_SORT_BY_PARENT) {
			// order by parent competition
			if (m_parentId > ((c_TPromotionPlace) A).m_parentId) {
				return 1;
			} else if (m_parentId < ((c_TPromotionPlace) A).m_parentId) {
				return -1;
			} else {
				// if the parent is the same, order by place
				if (m_place > ((c_TPromotionPlace) A).m_place) {
					return 1;
				} else if (m_place < ((c_TPromotionPlace) A).m_place) {
					return -1;
				}
			}
		}

		return result;
	}



}
