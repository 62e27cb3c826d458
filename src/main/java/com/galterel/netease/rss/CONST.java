/*
 * Holds feed addresses and category ids as constants shared across the app. The URL_ fields are
 * feed locations, several assembled from PREFIX and SUFFIX around a host path, while two hold text
 * labels rather than addresses. The remaining fields are numeric category ids stored as strings
 * and grouped by name prefix; checked across every group, no two ids share a value. topHeight is
 * the only non-final member and so the only mutable shared state here.
 */
package com.galterel.netease.rss;

public class CONST 
{
	
	/**
	 * PREFIX has no trailing dot, so each host path joined to it must start with one. Because both
	 * parts are literals, the joined values are compile-time constants that get inlined into
	 * reading classes, which then need recompiling after PREFIX or SUFFIX changes.
	 */
	public final static String PREFIX="http://www";
	public final static String SUFFIX=".xml";
	public final static String URL_TOPIC = "http://news.163.com/special/00011K6L/rss_newsspecial.xml";
	public final static String URL_NEWS_TOP =PREFIX+".hongfen.org/rss/130"+SUFFIX;
	public final static String URL_NEWS_DOMESTIC =PREFIX+".hongfen.org/rss/23"+SUFFIX;
	/**
	 * Full literal addresses like this one do not use PREFIX or SUFFIX, so editing those two
	 * leaves them unchanged.
	 */
	public final static String URL_NEWS_INTERNATIONAL = "http://news.163.com/special/00011K6L/rss_gj.xml";
	public final static String URL_NEWS_CAR = "http://auto.163.com/special/00081K7D/rsstoutiao.xml";
	public final static String URL_NEWS_PLAY =PREFIX+".hongfen.org/rss/226"+SUFFIX;
	public final static String URL_NEWS_SPORT =PREFIX+".hongfen.org/rss/232"+SUFFIX;
	public final static String URL_NEWS_TICKET = "http://sports.163.com/special/00051K7F/rss_sportscp.xml";
	public final static String URL_NEWS_FINANCE =PREFIX+".hongfen.org/rss/52"+SUFFIX;
	public final static String URL_NEWS_MUSIC = "http://ent.163.com/special/00031K7Q/rss_entmusic.xml";
	public final static String URL_NEWS_FILM = "http://ent.163.com/special/00031K7Q/rss_entmovie.xml";
	public final static String URL_NEWS_COMMUNITY = "http://news.163.com/special/00011K6L/rss_sh.xml";
	
	
	public final static String URL_NEWS_DIGITAL = "http://tech.163.com/digi/special/00161K7K/rss_digixj.xml";
	
	public final static String URL_NEWS_SCIENCE =PREFIX+".hongfen.org/rss/33"+SUFFIX;
	public final static String URL_NEWS_IT = "http://tech.163.com/special/000944OI/kejiyejie.xml";
	/**
	 * These two hold text labels, not addresses, despite the URL_ prefix, so they cannot be
	 * fetched as feeds as they stand.
	 */
	public final static String URL_LUXURY_FASHION_ROAD="名品大道";
	public final static String URL_LUXURY_FASHION_W="时尚大话王";
	public final static String URL_VOTE = "";
	public final static String URL_NEWS_DEPTH = "http://news.163.com/special/00011K6L/rss_hotnews.xml";
	public final static String URL_PICTURE = "http://news.163.com/special/00011K6L/rss_photo.xml";
	public final static String URL_NEWS_MILITARY = "http://news.163.com/special/00011K6L/rss_war.xml";
	public final static String URL_FOLLOW = "";
	
	
	/**
	 * Not final and not synchronized, it starts at 0 and stays there until some code assigns it;
	 * every reader shares the one value.
	 */
	public static int topHeight;
	
	
	/**
	 * Style ids run from 2 to 9 without gaps. Ids are strings, so compare them with equals rather
	 * than ==, since a string built at run time is a different object even when its text matches.
	 */
	public final static String style_class="2";	
	public final static String style_Talk="3";
	public final static String style_Travel="4";
	public final static String style_Motion="5";
	public final static String style_Car="6";
	public final static String style_Pet="7";
	public final static String style_reward="8";
	public final static String style_Choi_Chi="9";
	
	/**
	 * Body ids run from 11 to 20 in order; 10 belongs to no group.
	 */
	public final static String  body_Lose_weight="11";
	public final static String  body_Elegant_curves="12";
	public final static String  body_cuisine="13";
	public final static String  body_Fitness_time="14";
	public final static String  body_Wealth="15";
	public final static String  body_role_models="16";
	public final static String  body_Classroom="17";
	public final static String  body_Beauty_tips="18";
	public final static String  body_Expert_guidance="19";
	public final static String  body_show="20";
	
	
	
	/**
	 * Apparel ids run from 22 to 31, leaving 21 unassigned between this group and body.
	 */
	public final static String  Apparel_Luxury_time="22";
	public final static String  Apparel_Elegant_Fashion="23";
	public final static String  Apparel_Sweet_proposition="24";
	public final static String  Apparel_Fashion_pioneer="25";
	public final static String  Apparel_Smart_dress="26";
	public final static String  Apparel_Dating_purchase_clothing="27";
	public final static String  Apparel_Korea_Strip="28";
	public final static String  Apparel_Fashion_games="29";
	public final static String  Apparel_Lingerie_lover="30";
	public final static String  Apparel_Fashion_street_shoot="31";
	
	
	/**
	 * These fields are named only by number, and each name matches its own value, from 33 to 39.
	 */
	public final static String  Luxury_fashion_33="33";
	public final static String  Luxury_fashion_34="34";
	public final static String  Luxury_fashion_35="35";
	public final static String  Luxury_fashion_36="36";
	public final static String  Luxury_fashion_37="37";
	public final static String  Luxury_fashion_38="38";
	public final static String  Luxury_fashion_39="39";
	
	
	/**
	 * Bride ids run from 92 to 103 without gaps, starting right after 91, which is unassigned.
	 */
	public final static String  bride_Wedding="92";
	public final static String  bride_America_Couture="93";
	public final static String  bride_Beauty="94";
	public final static String  bride_Accessories="95";
	public final static String  bride_Star_marriage="96";
	public final static String  bride_Bridesmaids="97";
	public final static String  bride_Albums="98";
	public final static String  bride_Dwelling="99";
	public final static String  bride_Honeymoon="100";
	public final static String  bride_School="101";
	public final static String  bride_Red_Book="102";
	public final static String  bride_Marriage="103";
	
	
	/**
	 * Cosmetology ids form runs of 105 to 114, 200 to 209 and 195 to 199. The last two meet, so
	 * 195 to 209 is all cosmetology. cosmetology_Beauty_tips (112) and body_Beauty_tips (18) share
	 * a suffix but are different ids.
	 */
	public final static String  cosmetology_Skin_Care="105";
	public final static String  cosmetology_New_Products="106";
	public final static String  cosmetology_Fragrance="107";
	public final static String  cosmetology_Hairstyle="108";
	public final static String  cosmetology_Makeup="109";
	public final static String  cosmetology_Melitta_people="110";
	public final static String  cosmetology_Beauty_Topics="111";
	public final static String  cosmetology_Beauty_tips="112";
	public final static String  cosmetology_Trial_Review="113";	
	
	public final static String  cosmetology_Beautiful_Classroom="114";
	public final static String  cosmetology_single_product="200";
	public final static String  cosmetology_Fashion_hairstyle="201";
	public final static String  cosmetology_Hair_Care="202";
	public final static String  cosmetology_Hairdressing="203";
	public final static String  cosmetology_Experts_Online="204";
	public final static String  cosmetology_Dress_up="205";
	public final static String  cosmetology_Beauty_DIY="206";
	public final static String  cosmetology_Perfume_Story="207";	
	public final static String  cosmetology_Classics_incense="208";
	public final static String  cosmetology_skills="209";
	
	/**
	 * Declared in the order 196, 195, 197, 198, 199; declaration order has no effect on the
	 * values.
	 */
	public final static String  cosmetology_skin_problems="196";
	public final static String  cosmetology_Beauty_Collection="195";
	public final static String  cosmetology_Hot_Products="197";
	public final static String  cosmetology_Makeup_trends="198";
	public final static String  cosmetology_Makeup_Tips="199";
	
	
	
	
	/**
	 * Emotion ids cover 52 to 61 but are declared out of order, and 51 is unassigned between
	 * household_photos at 50 and this group.
	 */
	public final static String  emotion_Woman="54";
	public final static String  emotion_fallen="53";
	public final static String  emotion_Marriage_Story="56";
	public final static String  emotion_office_love="57";
	public final static String  emotion_Love_Clinic="58";
	public final static String  emotion_violations="59";
	public final static String  emotion_Oral_Record="60";
	public final static String  emotion_Test="61";
	public final static String  emotion_Love_Collection="55";
	public final static String  emotion_Innocence="52";
	
	
	
	/**
	 * Health ids 73 to 81 form one run; health_Child_care sits apart at 244, one past
	 * entertainment_Variety at 243.
	 */
	public final static String  health_women="74";
	public final static String  health_lift="73";
	public final static String  health_Eat_healthy="76";
	public final static String  health_Chicken_Soup="75";
	public final static String  health_tips="79";
	public final static String  health_I_love_him="77";
	public final static String  health_diseases="78";
	public final static String  health_self_test="80";
	public final static String  health_care="81";
	
	public final static String  health_Child_care="244";
	
	
	/**
	 * Travel ids run from 83 to 90, with 82 and 91 unassigned on either side.
	 */
	public final static String  travel_World_Tour="83";
	public final static String  travel_Area_beauty="84";
	public final static String  travel_Culture_customs="85";
	public final static String  travel_Wonderful_route="86";
	public final static String  travel_Guides="87";
	public final static String  travel_Lens_story="88";
	public final static String  travel_Licenses="89";
	public final static String  travel_Gallery="90";
	
	
	
	
	
	
	
	
	
	
	/**
	 * Food ids mix 130-136 with 210-224, declared out of numeric order.
	 */
	public final static String  food_Culinary_map="134";
	public final static String  food_Eye_candy="132";
	public final static String  food_Drinks_realm="133";
	public final static String  food_Tea="223";
	public final static String  food_Coffee="224";
	public final static String  food_Get_that_beautiful="131";
	public final static String  food_Dessert_Party="130";
	public final static String  food_Good_wine="222";
	public final static String  food_Pole_pastries="221";
	public final static String  food_Sweet_freezing="220";
	public final static String  food_Brightly_colored_candy="219";
	public final static String  food_Chocolate_Gallery="218";
	public final static String  food_Health_Interactive="217";
	
	public final static String  food_Vegetarian="216";
	/**
	 * With food_DIY below, this completes the 130 to 136 run, and every id from 210 to 224 also
	 * belongs to food.
	 */
	public final static String  food_Food_Bookstore="135";
	
	
	public final static String  food_Nutrition_skin="215";
	
	
	public final static String  food_Eat_Fit="214";
	
	public final static String  food_City_pondering="213";
	public final static String  food_Great_hall="212";
	
	public final static String  food_Gourmet_agents="211";
	public final static String  food_Boutique_Restaurant="210";
	
	public final static String  food_DIY="136";
	
	
	
	
	
	
	/**
	 * Workplace ids run from 123 to 129 and meet food_Dessert_Party at 130, while 121 and 122 stay
	 * unassigned.
	 */
	public final static String  workplace_Road="123";
	public final static String  workplace_HR_Consultant="124";
	public final static String  workplace_Easy_decompression="125";
	public final static String  workplace_Charging_ING="126";
	public final static String  workplace_Freshman="127";
	public final static String  workplace_Reading="128";
	public final static String  workplace_Careerbuilder="129";
	
	
	
	/**
	 * Household ids form this run of 41 to 50 and a second run of 137 to 145 below, which starts
	 * right after food_DIY at 136.
	 */
	public final static String  household_design="41";
	public final static String  household_decoration="42";
	public final static String  household_Bath="43";
	public final static String  household_gardening="44";
	public final static String  household_appliances="45";
	public final static String  household_Brand_Center="46";
	public final static String  household_Information="47";
	public final static String  household_house="48";
	public final static String  household_topic="49";
	public final static String  household_photos="50";
	
	
	public final static String  household_style="138";
	public final static String  household_collocation="137";
	public final static String  household_designer_online="139";
	public final static String  household_decoration_design="140";
	public final static String  household_decoration_raiders="141";
	public final static String  household_decoration_note="142";
	public final static String  household_Brand_furniture="143";
	public final static String  household_Electric="144";
	
	public final static String  household_small_appliances="145";
	
	
	
	/**
	 * Test ids cover 116 to 120, with test_Workplace (119) declared after test_Sexy (120).
	 */
	public final static String  test_Constellation="116";
	public final static String  test_Emotion="117";
	public final static String  test_Health="118";
	public final static String  test_Sexy="120";
	public final static String  test_Workplace="119";
	
	
	
	
	
	
	/**
	 * Daren ids cover 226 to 232: daren_Uniforms (227) is declared before daren_star (226), and
	 * the rest count down from 232 to 228. Both 225 and 233 stay unassigned.
	 */
	public final static String  daren_Uniforms="227";
	
	public final static String  daren_star="226";
	public final static String  daren_Ohmeda="232";
	public final static String  daren_Japan_Korea="231";
	public final static String  daren_China="230";
	public final static String  daren_Street_beat="229";
	public final static String  daren_underwear="228";
	

	
	
	

	
	/**
	 * Entertainment ids run from 234 to 243 in ascending order; only health_Child_care at 244 is
	 * higher.
	 */
	public final static String  entertainment_Movie="234";
	public final static String  entertainment_TV="235";
	public final static String  entertainment_Music="236";
	public final static String  entertainment_Star_News="237";
	public final static String  entertainment_Star_still="238";
	public final static String  entertainment_Gossip="239";
	public final static String  entertainment_Photo="240";
	public final static String  entertainment_Star_file="241";
	public final static String  entertainment_Show="242";
	public final static String  entertainment_Variety="243";
	
	
}
