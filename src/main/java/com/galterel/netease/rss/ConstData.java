/*
 * Builds fifteen static ordered tables, each mapping subcategory titles read from string resources
 * to numeric code strings. It then resolves a category title to one table, and a subcategory title
 * to its code. getInstance must be called first with an Activity: the private constructor fills
 * every table and stores the application context that the static lookups read. Table keys are the
 * resource text in the locale current at that first call, while findConstMap reads category titles
 * again on every call. Unknown categories resolve to the apparel table, and unknown subcategories
 * resolve to the code stored under the Apparel_Luxury_time title.
 */
package com.galterel.netease.rss;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.galterel.netease.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ConstData {
	/**
	 * The application context, kept static so the static lookup methods can read resources. It is
	 * only set by the first getInstance call, so findConstMap and findConstValue throw
	 * NullPointerException if called before that.
	 */
	private static Context context;
	/**
	 * The single shared instance, null until the first getInstance call and never reset
	 * afterwards, so the tables are filled only once even if later calls pass a different
	 * Activity.
	 */
	private static ConstData instance = null;
	/**
	 * These final fields fix only the map references; the constructor adds the contents.
	 * LinkedHashMap keeps insertion order, so iterating any table yields subcategories in the
	 * order of the put calls below, not in code order. Every table is empty until getInstance has
	 * run, so reading one directly before that finds no entries.
	 */
	public final static LinkedHashMap<String, String> mapLuxuryFashion = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapHousehold = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapEmotion = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapEntertainment = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapHealth = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapTravel = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapBride = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapTest = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapStyle = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapCosmetology = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapBody = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapApparel = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapWorkplace = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapFood = new LinkedHashMap<String, String>();
	public final static LinkedHashMap<String, String> mapDaren = new LinkedHashMap<String, String>();
	/**
	 * Resolves each title through the Activity's resources and pairs it with its code. The static
	 * context gets the application context, not the Activity, so the static field does not keep a
	 * destroyed Activity reachable. If two titles in one group resolve to the same text, the later
	 * put replaces the earlier code but keeps the earlier position, and the table ends up one
	 * entry shorter.
	 */
	private ConstData(Activity activity) {
		ConstData.context = activity.getApplicationContext();
		// Titles become keys as they read at this moment; a later locale change does not rewrite
		// these keys.
		Resources rs = activity.getResources();
		/*====奢侈品时尚====*/
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_w),"33");
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_road),"34");
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_front),"35");
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_name),"36");
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_t),"37");
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_Classic),"38");
		mapLuxuryFashion.put(rs.getString(R.string.Luxury_fashion_see),"39");
		 
		 /*====居家====*/
		mapHousehold.put(rs.getString(R.string.household_design),"41");
		// Codes are not ascending here. Design 41 is followed by 137, 138 and 139, then decoration
		// 42 with 140 to 142, and iteration returns entries in exactly this sequence.
		mapHousehold.put(rs.getString(R.string.household_collocation),"137");
		mapHousehold.put(rs.getString(R.string.household_style),"138");
		mapHousehold.put(rs.getString(R.string.household_designer_online),"139");
		mapHousehold.put(rs.getString(R.string.household_decoration),"42");
		mapHousehold.put(rs.getString(R.string.household_decoration_design),"140");
		mapHousehold.put(rs.getString(R.string.household_decoration_raiders),"141");
		mapHousehold.put(rs.getString(R.string.household_decoration_note),"142");
		mapHousehold.put(rs.getString(R.string.household_Bath),"43");
		mapHousehold.put(rs.getString(R.string.household_gardening),"44");
		mapHousehold.put(rs.getString(R.string.household_appliances),"45");
		mapHousehold.put(rs.getString(R.string.household_Brand_Center),"46");
		mapHousehold.put(rs.getString(R.string.household_Brand_furniture),"143");
		mapHousehold.put(rs.getString(R.string.household_Electric),"144");
		mapHousehold.put(rs.getString(R.string.household_small_appliances),"145");
		mapHousehold.put(rs.getString(R.string.household_Information),"47");
		mapHousehold.put(rs.getString(R.string.household_house),"48");
		mapHousehold.put(rs.getString(R.string.household_topic),"49");
		mapHousehold.put(rs.getString(R.string.household_photos),"50");
		/*====情感====*/
		mapEmotion.put(rs.getString(R.string.emotion_Innocence),"52");
		mapEmotion.put(rs.getString(R.string.emotion_fallen),"53");
		mapEmotion.put(rs.getString(R.string.emotion_Woman),"54");
		mapEmotion.put(rs.getString(R.string.emotion_Love_Collection),"55");
		mapEmotion.put(rs.getString(R.string.emotion_Marriage_Story),"56");
		mapEmotion.put(rs.getString(R.string.emotion_office_love),"57");
		mapEmotion.put(rs.getString(R.string.emotion_Love_Clinic),"58");
		mapEmotion.put(rs.getString(R.string.emotion_violations),"59");
		mapEmotion.put(rs.getString(R.string.emotion_Oral_Record),"60");
		mapEmotion.put(rs.getString(R.string.emotion_Test),"61");
		
		/*====娱乐====*/
		mapEntertainment.put(rs.getString(R.string.entertainment_Movie),"234");
		// After the first entry, 234, entertainment codes run downward from 242 to 235, and 243
		// comes last, so sorting by code would not rebuild this order.
		mapEntertainment.put(rs.getString(R.string.entertainment_Show),"242");
		mapEntertainment.put(rs.getString(R.string.entertainment_Star_file),"241");
		mapEntertainment.put(rs.getString(R.string.entertainment_Photo),"240");
		mapEntertainment.put(rs.getString(R.string.entertainment_Gossip),"239");
		mapEntertainment.put(rs.getString(R.string.entertainment_Star_still),"238");
		mapEntertainment.put(rs.getString(R.string.entertainment_Star_News),"237");
		mapEntertainment.put(rs.getString(R.string.entertainment_Music),"236");
		mapEntertainment.put(rs.getString(R.string.entertainment_TV),"235");
		mapEntertainment.put(rs.getString(R.string.entertainment_Variety),"243");
		
		/*====健康====*/
		mapHealth.put(rs.getString(R.string.health_lift),"73");
		mapHealth.put(rs.getString(R.string.health_women),"74");
		mapHealth.put(rs.getString(R.string.health_Chicken_Soup),"75");
		mapHealth.put(rs.getString(R.string.health_Eat_healthy),"76");
		mapHealth.put(rs.getString(R.string.health_I_love_him),"77");
		mapHealth.put(rs.getString(R.string.health_diseases),"78");
		mapHealth.put(rs.getString(R.string.health_tips),"79");
		mapHealth.put(rs.getString(R.string.health_self_test),"80");
		mapHealth.put(rs.getString(R.string.health_care),"81");
		mapHealth.put(rs.getString(R.string.health_Child_care),"244");
		
		
		/*====旅游====*/
		mapTravel.put(rs.getString(R.string.travel_World_Tour),"83");
		mapTravel.put(rs.getString(R.string.travel_Area_beauty),"84");
		mapTravel.put(rs.getString(R.string.travel_Culture_customs),"85");
		mapTravel.put(rs.getString(R.string.travel_Wonderful_route),"86");
		mapTravel.put(rs.getString(R.string.travel_Guides),"87");
		mapTravel.put(rs.getString(R.string.travel_Lens_story),"88");
		mapTravel.put(rs.getString(R.string.travel_Licenses),"89");
		mapTravel.put(rs.getString(R.string.travel_Gallery),"90");
		
		/*====新娘====*/
		mapBride.put(rs.getString(R.string.bride_Wedding),"92");
		mapBride.put(rs.getString(R.string.bride_America_Couture),"93");
		mapBride.put(rs.getString(R.string.bride_Beauty),"94");
		mapBride.put(rs.getString(R.string.bride_Accessories),"95");
		mapBride.put(rs.getString(R.string.bride_Star_marriage),"96");
		mapBride.put(rs.getString(R.string.bride_Bridesmaids),"97");
		mapBride.put(rs.getString(R.string.bride_Albums),"98");
		mapBride.put(rs.getString(R.string.bride_Dwelling),"99");
		mapBride.put(rs.getString(R.string.bride_Honeymoon),"100");
		mapBride.put(rs.getString(R.string.bride_School),"101");
		mapBride.put(rs.getString(R.string.bride_Red_Book),"102");
		mapBride.put(rs.getString(R.string.bride_Marriage),"103");
		
		/*====测试====*/
		mapTest.put(rs.getString(R.string.test_Constellation),"116");
		mapTest.put(rs.getString(R.string.test_Emotion),"117");
		mapTest.put(rs.getString(R.string.test_Health),"118");
		mapTest.put(rs.getString(R.string.test_Workplace),"119");
		mapTest.put(rs.getString(R.string.test_Sexy),"120");
		
		
		/*====风格====*/	
		mapStyle.put(rs.getString(R.string.style_class),"2");
		mapStyle.put(rs.getString(R.string.style_Talk),"3");
		mapStyle.put(rs.getString(R.string.style_Travel),"4");
		mapStyle.put(rs.getString(R.string.style_Motion),"5");
		mapStyle.put(rs.getString(R.string.style_Car),"6");
		mapStyle.put(rs.getString(R.string.style_Pet),"7");
		mapStyle.put(rs.getString(R.string.style_reward),"8");
		mapStyle.put(rs.getString(R.string.style_Choi_Chi),"9");
		
		/*====化妆====*/
		mapCosmetology.put(rs.getString(R.string.cosmetology_Skin_Care),"105");
		// Cosmetology interleaves two code ranges, for example 105, then 195 to 197, then 106.
		// Iteration keeps this put order.
		mapCosmetology.put(rs.getString(R.string.cosmetology_Beauty_Collection),"195");
		mapCosmetology.put(rs.getString(R.string.cosmetology_skin_problems),"196");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Hot_Products),"197");
		mapCosmetology.put(rs.getString(R.string.cosmetology_New_Products),"106");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Fragrance),"107");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Perfume_Story),"207");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Classics_incense),"208");
		mapCosmetology.put(rs.getString(R.string.cosmetology_skills),"209");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Hairstyle),"108");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Fashion_hairstyle),"201");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Hair_Care),"202");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Hairdressing),"203");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Makeup),"109");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Makeup_trends),"198");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Makeup_Tips),"199");
		mapCosmetology.put(rs.getString(R.string.cosmetology_single_product),"200");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Melitta_people),"110");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Experts_Online),"204");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Dress_up),"205");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Beauty_DIY),"206");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Beauty_Topics),"111");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Beauty_tips),"112");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Beautiful_Classroom),"114");
		mapCosmetology.put(rs.getString(R.string.cosmetology_Trial_Review),"113");
		
		/*====身体====*/
		mapBody.put(rs.getString(R.string.body_Lose_weight),"11");
		mapBody.put(rs.getString(R.string.body_Elegant_curves),"12");
		mapBody.put(rs.getString(R.string.body_cuisine),"13");
		mapBody.put(rs.getString(R.string.body_Fitness_time),"14");
		mapBody.put(rs.getString(R.string.body_Wealth),"15");
		mapBody.put(rs.getString(R.string.body_role_models),"16");
		mapBody.put(rs.getString(R.string.body_Classroom),"17");
		mapBody.put(rs.getString(R.string.body_Beauty_tips),"18");
		mapBody.put(rs.getString(R.string.body_Expert_guidance),"19");
		mapBody.put(rs.getString(R.string.body_show),"20");
		
		/*====服装===*/
		mapApparel.put(rs.getString(R.string.Apparel_Luxury_time),"22");
		mapApparel.put(rs.getString(R.string.Apparel_Elegant_Fashion),"23") ;
		mapApparel.put(rs.getString(R.string.Apparel_Sweet_proposition),"24") ;
		mapApparel.put(rs.getString(R.string.Apparel_Fashion_pioneer),"25");
		mapApparel.put(rs.getString(R.string.Apparel_Smart_dress),"26") ;
		mapApparel.put(rs.getString(R.string.Apparel_Dating_purchase_clothing),"27") ;
		mapApparel.put(rs.getString(R.string.Apparel_Korea_Strip),"28") ;
		mapApparel.put(rs.getString(R.string.Apparel_Fashion_games),"29") ;
		mapApparel.put(rs.getString(R.string.Apparel_Lingerie_lover),"30") ;
		mapApparel.put(rs.getString(R.string.Apparel_Fashion_street_shoot),"31") ;
		
		/*===职场===*/
		mapWorkplace.put(rs.getString(R.string.workplace_Road),"123");
		mapWorkplace.put(rs.getString(R.string.workplace_HR_Consultant),"124");
		mapWorkplace.put(rs.getString(R.string.workplace_Easy_decompression),"125");
		mapWorkplace.put(rs.getString(R.string.workplace_Charging_ING),"126");
		mapWorkplace.put(rs.getString(R.string.workplace_Freshman),"127");
		mapWorkplace.put(rs.getString(R.string.workplace_Reading),"128");
		mapWorkplace.put(rs.getString(R.string.workplace_Careerbuilder),"129");
		
		/*===美食===*/
		mapFood.put(rs.getString(R.string.food_Dessert_Party),"130");
		// Food interleaves its ranges the same way, for example 130, then 218 to 221, then 131.
		mapFood.put(rs.getString(R.string.food_Chocolate_Gallery),"218");
		mapFood.put(rs.getString(R.string.food_Brightly_colored_candy),"219");
		mapFood.put(rs.getString(R.string.food_Sweet_freezing),"220");
		mapFood.put(rs.getString(R.string.food_Pole_pastries),"221");
		mapFood.put(rs.getString(R.string.food_Get_that_beautiful),"131");
		mapFood.put(rs.getString(R.string.food_Eat_Fit),"214");
		mapFood.put(rs.getString(R.string.food_Nutrition_skin),"215");
		mapFood.put(rs.getString(R.string.food_Vegetarian),"216"); 
		mapFood.put(rs.getString(R.string.food_Health_Interactive),"217");
		mapFood.put(rs.getString(R.string.food_Eye_candy),"132");
		mapFood.put(rs.getString(R.string.food_Drinks_realm),"133");
		mapFood.put(rs.getString(R.string.food_Good_wine),"222");
		mapFood.put(rs.getString(R.string.food_Tea),"223");
		mapFood.put(rs.getString(R.string.food_Coffee),"224");
		mapFood.put(rs.getString(R.string.food_Culinary_map),"134");
		mapFood.put(rs.getString(R.string.food_Boutique_Restaurant),"210");
		mapFood.put(rs.getString(R.string.food_Gourmet_agents),"211");
		mapFood.put(rs.getString(R.string.food_Great_hall),"212");
		mapFood.put(rs.getString(R.string.food_City_pondering),"213");
		mapFood.put(rs.getString(R.string.food_Food_Bookstore),"135");
		mapFood.put(rs.getString(R.string.food_DIY),"136"); 

		/*===达人===*/
		mapDaren.put(rs.getString(R.string.daren_star),"226");
		mapDaren.put(rs.getString(R.string.daren_Uniforms),"227");
		mapDaren.put(rs.getString(R.string.daren_underwear),"228");
		mapDaren.put(rs.getString(R.string.daren_Street_beat),"229");
		mapDaren.put(rs.getString(R.string.daren_China),"230");
		mapDaren.put(rs.getString(R.string.daren_Japan_Korea),"231");
		mapDaren.put(rs.getString(R.string.daren_Ohmeda),"232");
	}
	/**
	 * The method is synchronized on the ConstData class, so concurrent first calls create only one
	 * instance. The activity argument is used only while instance is null and is ignored on every
	 * later call, which returns the same object.
	 */
	public synchronized static ConstData getInstance(Activity activity) {
		if(instance == null) {
			instance =  new ConstData(activity);
		}
		return instance;
	}

	/**
	 * Matches column against each category title resource in turn. Any unmatched or null column
	 * falls back to mapApparel, so it never returns null once context is set.
	 */
	public static LinkedHashMap findConstMap(String column) {
		// Resources come from the stored application context, so the lookup does not depend on
		// which Activity the caller holds.
		Resources rs = context.getResources();
		// Each branch reads its title again and compares it with equals on the resource string, so
		// the match is exact and case-sensitive. Branches are tried top to bottom, so if two
		// category titles had the same text, the earlier branch would win. For example, the health
		// title costs fifteen getString calls before it matches the last branch. The return type
		// is a raw LinkedHashMap, so callers get unchecked entries.
		return 	rs.getString(R.string.title_news_category_Apparel).equals(column)?mapApparel:
				rs.getString(R.string.title_news_category_Cosmetology).equals(column)?mapCosmetology:
				rs.getString(R.string.title_news_category_Bride).equals(column)?mapBride:
				rs.getString(R.string.title_news_category_Body).equals(column)?mapBody:
				rs.getString(R.string.title_news_category_Workplace).equals(column)?mapWorkplace:
				rs.getString(R.string.title_news_category_food).equals(column)?mapFood:
				rs.getString(R.string.title_news_category_home).equals(column)?mapHousehold:
				rs.getString(R.string.title_news_category_Luxury).equals(column)?mapLuxuryFashion:
				rs.getString(R.string.title_news_category_entertainment).equals(column)?mapEntertainment:
				rs.getString(R.string.title_news_category_daren).equals(column)?mapDaren:
				rs.getString(R.string.title_news_category_emotion).equals(column)?mapEmotion:
				rs.getString(R.string.title_news_category_travel).equals(column)?mapTravel:
				rs.getString(R.string.title_news_category_style).equals(column)?mapStyle:
				rs.getString(R.string.title_news_category_test).equals(column)?mapTest:
				rs.getString(R.string.title_news_category_health).equals(column)?mapHealth:
				mapApparel;
	}

	public static ArrayList<String> findConstKey(String column) {
		ArrayList<String> mapLuxuryFashionkey = new ArrayList<String>();
		return mapLuxuryFashionkey;
	}

	/**
	 * Returns the code of key within the table chosen by column. A key the table lacks, including
	 * null or a title from another category, yields the code stored under the Apparel_Luxury_time
	 * title instead.
	 */
	public static String findConstValue(String column,String key) {
		Resources rs = context.getResources();
		// An unmatched column already resolves to mapApparel inside findConstMap. So an unknown
		// column with the Apparel_Korea_Strip title as key still returns "28".
		LinkedHashMap<String, String> hashmap = findConstMap(column);
		// Worked example: column is the travel category title and key is the food_Tea title. The
		// travel table lacks that key, so the result is "22", not the "223" stored in the food
		// table. The fallback key is read from context in the current locale, so it matches the
		// stored apparel key only while that locale is the one used at construction.
		return hashmap!=null&&hashmap.containsKey(key)? hashmap.get(key):mapApparel.get(rs
				.getString(R.string.Apparel_Luxury_time));
	}
}
