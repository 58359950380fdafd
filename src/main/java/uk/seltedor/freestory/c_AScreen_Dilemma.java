/*
 * Turns a dilemma's image number and relationship id into a template reference and attaches that
 * template under a named hook gadget. The two lookups each map known numbers to names and fall
 * back to "", and m_SetItem joins them as name + "Dilemma" + entity.
 */
package uk.seltedor.freestory;

class c_AScreen_Dilemma extends c_GScreen
{
	public final c_AScreen_Dilemma m_AScreen_Dilemma_new()
	{
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Numbers 1 to 16 map to location names, and anything else maps to "".
	 */
	public static String m_GetDilemmaName(int t_imageNumber)
	{
		int t_number=t_imageNumber;
		if(t_number==1){
			return "Beach";
		}else{
			if(t_number==2){
				return "Boss";
			}else{
				if(t_number==3){
					return "Bowling";
				}else{
					if(t_number==4){
						return "Cinema";
					}else{
						if(t_number==5){
							return "Fans";
						}else{
							if(t_number==6){
								return "GoKart";
							}else{
								if(t_number==7){
									return "Golf";
								}else{
									if(t_number==8){
										return "Gym";
									}else{
										if(t_number==9){
											return "Hospital";
										}else{
											if(t_number==10){
												return "Nightclub";
											}else{
												if(t_number==11){
													return "Physio";
												}else{
													if(t_number==12){
														return "Pub";
													}else{
														if(t_number==13){
															return "Restaurant";
														}else{
															if(t_number==14){
																return "Swimming";
															}else{
																if(t_number==15){
																	return "Shopping";
																}else{
																	if(t_number==16){
																		return "Training";
																	}else{
																		return "";
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Ids 0 to 4 each have their own entity; 6, 7 and 8 reuse Boss, Team and Fans; 5 and all other
	 * ids give "".
	 */
	public static String m_GetRelationshipEntity(int t_id)
	{
		int t_entityId=t_id;
		if(t_entityId==0){
			return "Boss";
		}else{
			if(t_entityId==1){
				return "Team";
			}else{
				if(t_entityId==2){
					return "Fans";
				}else{
					if(t_entityId==3){
						return "Girlfriend";
					}else{
						if(t_entityId==4){
							return "Sponsor";
						}else{
							if(t_entityId==6){
								return "Boss";
							}else{
								if(t_entityId==7){
									return "Team";
								}else{
									if(t_entityId==8){
										return "Fans";
									}
								}
							}
						}
					}
				}
			}
		}
		return "";
	}
	/**
	 * For example, image 10 and relation 3 build "NightclubDilemmaGirlfriend". Image 0 with
	 * relation 0 builds just "DilemmaBoss", because unknown numbers contribute "".
	 */
	public static int m_SetItem(String t_itemref,int t_relation,int t_image)
	{
		String t_ref=m_GetDilemmaName(t_image);
		String t_entity=m_GetRelationshipEntity(t_relation);
		c_GGadget t_hook=c_GGadget.m_CreateDisposable3(t_itemref,0,0);
		c_GGadget t_template=c_GGadget.m_CreateDisposable3(t_ref+"Dilemma"+t_entity,0,0);
		// The template is attached as a local child of the gadget named by t_itemref.
		t_hook.p_AddLocalChild2(t_template);
		return 0;
	}
	static c_AScreen_Dilemma m__pool;
	@Override
	public final c_Instantiatable p__Fact()
	{
		return new c_AScreen_Dilemma().m_AScreen_Dilemma_new();
	}
	@Override
	public final c_Instantiatable p__Pool()
	{
		return m__pool;
	}
}
