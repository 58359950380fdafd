/*
 * Game calendar stored as a single day count, using a 364-day year of 52 seven-day weeks. Year,
 * week and weekday are derived from that count on demand. p_GetString formats the date through
 * localized words, and p_AddDays and p_AddWeeks move it forward or back.
 */
package uk.seltedor.freestory;

class c_TMyDate {
	int m_sdate;
	public c_TMyDate() {
		m_sdate=0;
	}
	public final int p_GetYear() {
		// Counting is 1-based: count 364 is still year 1 and count 365 starts year 2.
		return (m_sdate-1)/364+1;
	}
	public final int p_GetWeek() {
		return ((m_sdate-1)%364)/7+1;
	}
	public final c_TMyDate m_TMyDate_new() {
		return this;
	}
	public final int p_SetDate(int p_day,int p_week,int p_year) {
		// Day 3, week 2, year 1 gives 0 + 7 + 3 = 10, which p_GetYear, p_GetWeek and p_GetDay turn
		// back into 1, 2 and 3.
		m_sdate=(p_year-1)*364;
		m_sdate+=(p_week-1)*7;
		m_sdate+=p_day;
		return 0;
	}
	public static c_TMyDate m_Create(int p_day,int p_week,int p_year) {
		c_TMyDate p_date=new c_TMyDate().m_TMyDate_new();
		p_date.p_SetDate(p_day,p_week,p_year);
		return p_date;
	}
	public final int p_GetDay() {
		// Since years and weeks are whole multiples of 7, the weekday depends only on the count
		// mod 7; a remainder of 0 becomes day 7, as count 7 gives 7.
		int p_rem=(m_sdate)%7;
		if(p_rem==0) {
			p_rem=7;
		}
		return p_rem;
	}
	public final String p_GetStringDay(int p_charsLength) {
		String p_s="";
		int p_day=p_GetDay();
		// Day 1 is Monday, through to day 7 as Sunday.
		if(p_day==1) {
			p_s=bb_locale.g_GetLocaleText("date_Monday");
		}else {
			if(p_day==2) {
				p_s=bb_locale.g_GetLocaleText("date_Tuesday");
			}else {
				if(p_day==3) {
					p_s=bb_locale.g_GetLocaleText("date_Wednesday");
				}else {
					if(p_day==4) {
						p_s=bb_locale.g_GetLocaleText("date_Thursday");
					}else {
						if(p_day==5) {
							p_s=bb_locale.g_GetLocaleText("date_Friday");
						}else {
							if(p_day==6) {
								p_s=bb_locale.g_GetLocaleText("date_Saturday");
							}else {
								if(p_day==7) {
									p_s=bb_locale.g_GetLocaleText("date_Sunday");
								}
							}
						}
					}
				}
			}
		}
		// 0 means the full name; any other value keeps only that many leading characters, such as
		// 3 for "DDD".
		if(p_charsLength!=0) {
			p_s=bb_std_lang.slice(p_s,0,p_charsLength);
		}
		return p_s;
	}
	public final String p_GetString(String p_format) {
		String p_s="";
		String p_year=String.valueOf(p_GetYear());
		String p_week=String.valueOf(p_GetWeek());
		String p_day=String.valueOf(p_GetDay());
		int p_index=0;
		// The format is a list of tokens separated by "-", and the output joins their texts with
		// single spaces; for count 10, "D-W" gives "3 2".
		String[] bb_std_lang_newline_0=bb_std_lang.split(p_format,"-");
		int bb_std_lang_index_0=0;
		while(bb_std_lang_index_0<bb_std_lang.length(bb_std_lang_newline_0)) {
			String p_part=bb_std_lang_newline_0[bb_std_lang_index_0];
			bb_std_lang_index_0+=1;
			// The space is added before each token after the first, even one that matches no
			// format and adds nothing.
			if(p_index>0) {
				p_s+=" ";
			}
			String p_fmt=p_part;
			if((p_fmt.compareTo("YYYY")) == (0)) {
				p_s+=bb_locale.g_GetLocaleText("Year")+" "+p_year;
			}else {
				if((p_fmt.compareTo("YYY")) == (0)) {
					p_s+=bb_locale.g_GetLocaleText("tla_Year")+" "+p_year;
				}else {
					if((p_fmt.compareTo("YY")) == (0)) {
						// "YY" and "WW" use only the first letter of the localized word with no
						// space, such as "Y1".
						p_s+=bb_std_lang.slice(bb_locale.g_GetLocaleText("Year"),0,1)+p_year;
					}else {
						if((p_fmt.compareTo("Y")) == (0)) {
							p_s+=p_year;
						}else {
							if((p_fmt.compareTo("WWWW")) == (0)) {
								p_s+=bb_locale.g_GetLocaleText("Week")+" "+p_week;
							}else {
								if((p_fmt.compareTo("WWW")) == (0)) {
									p_s+=bb_locale.g_GetLocaleText("tla_Week")+" "+p_week;
								}else {
									if((p_fmt.compareTo("WW")) == (0)) {
										p_s+=bb_std_lang.slice(bb_locale.g_GetLocaleText("Week"),0,1)+p_week;
									}else {
										if((p_fmt.compareTo("W")) == (0)) {
											p_s+=p_week;
										}else {
											if((p_fmt.compareTo("DDDD")) == (0)) {
												p_s+=p_GetStringDay(0);
											}else {
												if((p_fmt.compareTo("DDD")) == (0)) {
													p_s+=p_GetStringDay(3);
												}else {
													if((p_fmt.compareTo("DD")) == (0)) {
														p_s+=p_GetStringDay(2);
													}else {
														if((p_fmt.compareTo("D")) == (0)) {
															p_s+=p_day;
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
			p_index+=1;
		}
		return p_s;
	}
	public final int p_AddDays(int p_amount) {
		m_sdate+=p_amount;
		return 0;
	}
	public final int p_AddWeeks(int p_amount) {
		m_sdate+=((p_amount)*7);
		return 0;
	}
}
