/*
 * Holds lookup tables for styled attributes. Each int[] lists attribute resource ids in a fixed
 * order, and each attrIndex constant is a zero-based position within one of those arrays. An array
 * of this shape is what Android's obtainStyledAttributes takes, and the TypedArray it returns is
 * read by position, so an array and an index only work as a pair. The field names do not show
 * which index belongs to which array. Initialization is the only code that runs here; the last
 * three fields copy their values from the Material library's generated R class instead of using
 * literals.
 */
package app.resources2;

// Styleable attribute arrays (resource ids) and the indices of attributes within them.
public final class StyleableIds {

	/**
	 * An attrIndex value is a position, not an id. 19 picks the twentieth entry of whatever array
	 * it is paired with, so it only works with an array of at least 20 ids. styleableAttrs001,
	 * with 29 entries, would qualify, while styleableAttrs005, with 6, would give an out-of-range
	 * read.
	 */
	public static final int attrIndex001 = 19;
	/**
	 * These fields are compile-time constants, so javac copies each literal into every class that
	 * reads it. Changing a value here has no effect on callers that are already compiled until
	 * they are recompiled as well.
	 */
	public static final int attrIndex002 = 0;
	/**
	 * Small values such as 0, 1 and 3 repeat many times among these fields because each index
	 * counts from the start of its own array. Two fields with equal values do not read the same
	 * attribute unless they are also used with the same array.
	 */
	public static final int attrIndex003 = 3;
	public static final int attrIndex004 = 2;
	public static final int attrIndex005 = 9;
	public static final int attrIndex006 = 12;
	/**
	 * An index this high only fits the longest tables. styleableAttrs038 (109 ids) or
	 * styleableAttrs132 (72 ids) can serve position 47, while a short array such as
	 * styleableAttrs007, with 8 ids, cannot.
	 */
	public static final int attrIndex007 = 47;
	public static final int attrIndex008 = 20;
	public static final int attrIndex009 = 1;
	public static final int attrIndex010 = 4;
	public static final int attrIndex011 = 3;
	public static final int attrIndex012 = 14;
	public static final int attrIndex013 = 48;
	public static final int attrIndex014 = 21;
	public static final int attrIndex015 = 2;
	public static final int attrIndex016 = 5;
	public static final int attrIndex017 = 4;
	public static final int attrIndex018 = 0;
	public static final int attrIndex019 = 49;
	public static final int attrIndex020 = 23;
	public static final int attrIndex021 = 3;
	public static final int attrIndex022 = 0;
	public static final int attrIndex023 = 5;
	public static final int attrIndex024 = 1;
	public static final int attrIndex025 = 0;
	public static final int attrIndex026 = 50;
	public static final int attrIndex027 = 4;
	public static final int attrIndex028 = 2;
	public static final int attrIndex029 = 0;
	public static final int attrIndex030 = 6;
	public static final int attrIndex031 = 2;
	public static final int attrIndex032 = 51;
	public static final int attrIndex033 = 5;
	public static final int attrIndex034 = 3;
	public static final int attrIndex035 = 1;
	public static final int attrIndex036 = 7;
	public static final int attrIndex037 = 0;
	public static final int attrIndex038 = 3;
	public static final int attrIndex039 = 0;
	public static final int attrIndex040 = 52;
	public static final int attrIndex041 = 0;
	public static final int attrIndex042 = 6;
	public static final int attrIndex043 = 4;
	public static final int attrIndex044 = 2;
	public static final int attrIndex045 = 11;
	public static final int attrIndex046 = 1;
	public static final int attrIndex047 = 4;
	public static final int attrIndex048 = 1;
	public static final int attrIndex049 = 53;
	public static final int attrIndex050 = 1;
	public static final int attrIndex051 = 3;
	public static final int attrIndex052 = 5;
	public static final int attrIndex053 = 3;
	public static final int attrIndex054 = 12;
	public static final int attrIndex055 = 2;
	public static final int attrIndex056 = 5;
	public static final int attrIndex057 = 2;
	public static final int attrIndex058 = 54;
	public static final int attrIndex059 = 2;
	public static final int attrIndex060 = 6;
	public static final int attrIndex061 = 4;
	public static final int attrIndex062 = 3;
	public static final int attrIndex063 = 6;
	public static final int attrIndex064 = 3;
	public static final int attrIndex065 = 55;
	public static final int attrIndex066 = 3;
	public static final int attrIndex067 = 0;
	public static final int attrIndex068 = 5;
	public static final int attrIndex069 = 0;
	public static final int attrIndex070 = 4;
	public static final int attrIndex071 = 9;
	public static final int attrIndex072 = 4;
	public static final int attrIndex073 = 56;
	public static final int attrIndex074 = 4;
	public static final int attrIndex075 = 0;
	public static final int attrIndex076 = 1;
	public static final int attrIndex077 = 0;
	public static final int attrIndex078 = 6;
	public static final int attrIndex079 = 1;
	public static final int attrIndex080 = 10;
	public static final int attrIndex081 = 5;
	public static final int attrIndex082 = 57;
	public static final int attrIndex083 = 5;
	public static final int attrIndex084 = 1;
	public static final int attrIndex085 = 1;
	public static final int attrIndex086 = 7;
	public static final int attrIndex087 = 2;
	public static final int attrIndex088 = 0;
	public static final int attrIndex089 = 6;
	public static final int attrIndex090 = 58;
	public static final int attrIndex091 = 6;
	public static final int attrIndex092 = 2;
	public static final int attrIndex093 = 0;
	public static final int attrIndex094 = 8;
	public static final int attrIndex095 = 3;
	public static final int attrIndex096 = 1;
	public static final int attrIndex097 = 2;
	public static final int attrIndex098 = 7;
	public static final int attrIndex099 = 59;
	public static final int attrIndex100 = 7;
	public static final int attrIndex101 = 3;
	public static final int attrIndex102 = 1;
	public static final int attrIndex103 = 9;
	public static final int attrIndex104 = 4;
	public static final int attrIndex105 = 2;
	public static final int attrIndex106 = 3;
	public static final int attrIndex107 = 8;
	/**
	 * The values jump from 59 straight to 62 here; no field among these holds 60 or 61, so those
	 * positions are never read through a constant from this class.
	 */
	public static final int attrIndex108 = 62;
	public static final int attrIndex109 = 8;
	public static final int attrIndex110 = 4;
	public static final int attrIndex111 = 2;
	public static final int attrIndex112 = 0;
	public static final int attrIndex113 = 10;
	public static final int attrIndex114 = 6;
	public static final int attrIndex115 = 3;
	public static final int attrIndex116 = 4;
	public static final int attrIndex117 = 9;
	public static final int attrIndex118 = 63;
	public static final int attrIndex119 = 9;
	public static final int attrIndex120 = 5;
	public static final int attrIndex121 = 11;
	public static final int attrIndex122 = 7;
	public static final int attrIndex123 = 4;
	public static final int attrIndex124 = 5;
	public static final int attrIndex125 = 10;
	public static final int attrIndex126 = 64;
	public static final int attrIndex127 = 10;
	public static final int attrIndex128 = 6;
	public static final int attrIndex129 = 0;
	public static final int attrIndex130 = 0;
	public static final int attrIndex131 = 12;
	public static final int attrIndex132 = 8;
	public static final int attrIndex133 = 5;
	public static final int attrIndex134 = 6;
	public static final int attrIndex135 = 11;
	public static final int attrIndex136 = 65;
	public static final int attrIndex137 = 11;
	public static final int attrIndex138 = 7;
	public static final int attrIndex139 = 1;
	public static final int attrIndex140 = 1;
	public static final int attrIndex141 = 13;
	public static final int attrIndex142 = 9;
	public static final int attrIndex143 = 6;
	public static final int attrIndex144 = 12;
	public static final int attrIndex145 = 66;
	public static final int attrIndex146 = 8;
	public static final int attrIndex147 = 2;
	public static final int attrIndex148 = 14;
	public static final int attrIndex149 = 10;
	public static final int attrIndex150 = 7;
	public static final int attrIndex151 = 13;
	public static final int attrIndex152 = 67;
	public static final int attrIndex153 = 1;
	public static final int attrIndex154 = 9;
	public static final int attrIndex155 = 3;
	public static final int attrIndex156 = 15;
	public static final int attrIndex157 = 8;
	public static final int attrIndex158 = 14;
	public static final int attrIndex159 = 68;
	public static final int attrIndex160 = 2;
	public static final int attrIndex161 = 10;
	public static final int attrIndex162 = 4;
	public static final int attrIndex163 = 16;
	public static final int attrIndex164 = 9;
	public static final int attrIndex165 = 0;
	public static final int attrIndex166 = 15;
	public static final int attrIndex167 = 69;
	public static final int attrIndex168 = 3;
	public static final int attrIndex169 = 11;
	public static final int attrIndex170 = 5;
	public static final int attrIndex171 = 0;
	/**
	 * This value equals attrIndex001, but it may be paired with a different array. Whether both
	 * fields read the same attribute depends only on which array each is used with, not on the
	 * number.
	 */
	public static final int attrIndex172 = 19;
	public static final int attrIndex173 = 0;
	public static final int attrIndex174 = 10;
	public static final int attrIndex175 = 1;
	public static final int attrIndex176 = 16;
	public static final int attrIndex177 = 70;
	public static final int attrIndex178 = 4;
	public static final int attrIndex179 = 12;
	public static final int attrIndex180 = 6;
	/**
	 * 71 is the highest index among these fields. styleableAttrs132 holds exactly 72 ids, so 71
	 * would be its last position, and any array paired with this index needs at least 72 entries.
	 */
	public static final int attrIndex181 = 1;
	public static final int attrIndex182 = 20;
	public static final int attrIndex183 = 1;
	public static final int attrIndex184 = 11;
	public static final int attrIndex185 = 2;
	public static final int attrIndex186 = 17;
	public static final int attrIndex187 = 71;
	public static final int attrIndex188 = 5;
	public static final int attrIndex189 = 13;
	public static final int attrIndex190 = 7;
	public static final int attrIndex191 = 2;
	public static final int attrIndex192 = 21;
	public static final int attrIndex193 = 2;
	public static final int attrIndex194 = 12;
	public static final int attrIndex195 = 3;
	public static final int attrIndex196 = 18;
	public static final int attrIndex197 = 6;
	public static final int attrIndex198 = 14;
	public static final int attrIndex199 = 8;
	public static final int attrIndex200 = 3;
	public static final int attrIndex201 = 13;
	public static final int attrIndex202 = 4;
	public static final int attrIndex203 = 19;
	public static final int attrIndex204 = 0;
	public static final int attrIndex205 = 7;
	public static final int attrIndex206 = 15;
	public static final int attrIndex207 = 9;
	public static final int attrIndex208 = 0;
	public static final int attrIndex209 = 5;
	public static final int attrIndex210 = 20;
	public static final int attrIndex211 = 1;
	public static final int attrIndex212 = 8;
	public static final int attrIndex213 = 16;
	public static final int attrIndex214 = 10;
	public static final int attrIndex215 = 1;
	public static final int attrIndex216 = 0;
	public static final int attrIndex217 = 6;
	public static final int attrIndex218 = 21;
	public static final int attrIndex219 = 2;
	public static final int attrIndex220 = 17;
	public static final int attrIndex221 = 11;
	public static final int attrIndex222 = 2;
	public static final int attrIndex223 = 1;
	public static final int attrIndex224 = 7;
	public static final int attrIndex225 = 22;
	public static final int attrIndex226 = 18;
	public static final int attrIndex227 = 12;
	public static final int attrIndex228 = 3;
	public static final int attrIndex229 = 8;
	public static final int attrIndex230 = 23;
	public static final int attrIndex231 = 0;
	public static final int attrIndex232 = 19;
	public static final int attrIndex233 = 13;
	public static final int attrIndex234 = 0;
	public static final int attrIndex235 = 9;
	public static final int attrIndex236 = 24;
	public static final int attrIndex237 = 1;
	public static final int attrIndex238 = 20;
	public static final int attrIndex239 = 14;
	public static final int attrIndex240 = 1;
	public static final int attrIndex241 = 1;
	public static final int attrIndex242 = 25;
	public static final int attrIndex243 = 2;
	public static final int attrIndex244 = 21;
	public static final int attrIndex245 = 15;
	public static final int attrIndex246 = 2;
	public static final int attrIndex247 = 26;
	public static final int attrIndex248 = 22;
	public static final int attrIndex249 = 16;
	public static final int attrIndex250 = 3;
	public static final int attrIndex251 = 27;
	public static final int attrIndex252 = 0;
	public static final int attrIndex253 = 23;
	public static final int attrIndex254 = 17;
	public static final int attrIndex255 = 4;
	public static final int attrIndex256 = 0;
	public static final int attrIndex257 = 0;
	public static final int attrIndex258 = 28;
	public static final int attrIndex259 = 1;
	public static final int attrIndex260 = 24;
	public static final int attrIndex261 = 18;
	public static final int attrIndex262 = 6;
	public static final int attrIndex263 = 1;
	public static final int attrIndex264 = 29;
	public static final int attrIndex265 = 2;
	public static final int attrIndex266 = 25;
	public static final int attrIndex267 = 19;
	public static final int attrIndex268 = 7;
	public static final int attrIndex269 = 2;
	public static final int attrIndex270 = 30;
	public static final int attrIndex271 = 3;
	public static final int attrIndex272 = 26;
	public static final int attrIndex273 = 20;
	public static final int attrIndex274 = 8;
	public static final int attrIndex275 = 31;
	public static final int attrIndex276 = 0;
	public static final int attrIndex277 = 4;
	public static final int attrIndex278 = 27;
	public static final int attrIndex279 = 21;
	public static final int attrIndex280 = 9;
	public static final int attrIndex281 = 0;
	public static final int attrIndex282 = 0;
	public static final int attrIndex283 = 32;
	public static final int attrIndex284 = 1;
	public static final int attrIndex285 = 5;
	public static final int attrIndex286 = 28;
	public static final int attrIndex287 = 22;
	public static final int attrIndex288 = 1;
	public static final int attrIndex289 = 33;
	public static final int attrIndex290 = 2;
	public static final int attrIndex291 = 6;
	public static final int attrIndex292 = 29;
	public static final int attrIndex293 = 23;
	public static final int attrIndex294 = 0;
	public static final int attrIndex295 = 0;
	public static final int attrIndex296 = 2;
	public static final int attrIndex297 = 0;
	public static final int attrIndex298 = 34;
	public static final int attrIndex299 = 3;
	public static final int attrIndex300 = 7;
	public static final int attrIndex301 = 30;
	public static final int attrIndex302 = 1;
	public static final int attrIndex303 = 1;
	public static final int attrIndex304 = 35;
	public static final int attrIndex305 = 4;
	public static final int attrIndex306 = 8;
	public static final int attrIndex307 = 31;
	public static final int attrIndex308 = 0;
	public static final int attrIndex309 = 2;
	public static final int attrIndex310 = 0;
	public static final int attrIndex311 = 36;
	public static final int attrIndex312 = 5;
	public static final int attrIndex313 = 9;
	public static final int attrIndex314 = 32;
	public static final int attrIndex315 = 1;
	public static final int attrIndex316 = 3;
	public static final int attrIndex317 = 0;
	public static final int attrIndex318 = 1;
	public static final int attrIndex319 = 37;
	public static final int attrIndex320 = 6;
	public static final int attrIndex321 = 10;
	public static final int attrIndex322 = 33;
	public static final int attrIndex323 = 0;
	public static final int attrIndex324 = 4;
	public static final int attrIndex325 = 1;
	public static final int attrIndex326 = 0;
	public static final int attrIndex327 = 2;
	public static final int attrIndex328 = 38;
	public static final int attrIndex329 = 7;
	public static final int attrIndex330 = 11;
	public static final int attrIndex331 = 34;
	public static final int attrIndex332 = 1;
	public static final int attrIndex333 = 5;
	public static final int attrIndex334 = 2;
	public static final int attrIndex335 = 1;
	public static final int attrIndex336 = 3;
	public static final int attrIndex337 = 39;
	public static final int attrIndex338 = 8;
	public static final int attrIndex339 = 12;
	public static final int attrIndex340 = 35;
	public static final int attrIndex341 = 2;
	public static final int attrIndex342 = 6;
	public static final int attrIndex343 = 3;
	public static final int attrIndex344 = 2;
	public static final int attrIndex345 = 4;
	public static final int attrIndex346 = 40;
	public static final int attrIndex347 = 13;
	public static final int attrIndex348 = 36;
	public static final int attrIndex349 = 3;
	public static final int attrIndex350 = 7;
	public static final int attrIndex351 = 4;
	public static final int attrIndex352 = 3;
	public static final int attrIndex353 = 5;
	public static final int attrIndex354 = 41;
	public static final int attrIndex355 = 14;
	public static final int attrIndex356 = 37;
	public static final int attrIndex357 = 8;
	public static final int attrIndex358 = 4;
	public static final int attrIndex359 = 6;
	public static final int attrIndex360 = 42;
	public static final int attrIndex361 = 0;
	public static final int attrIndex362 = 15;
	public static final int attrIndex363 = 39;
	public static final int attrIndex364 = 9;
	public static final int attrIndex365 = 5;
	public static final int attrIndex366 = 7;
	public static final int attrIndex367 = 43;
	public static final int attrIndex368 = 1;
	public static final int attrIndex369 = 16;
	public static final int attrIndex370 = 40;
	public static final int attrIndex371 = 0;
	public static final int attrIndex372 = 6;
	public static final int attrIndex373 = 8;
	public static final int attrIndex374 = 44;
	public static final int attrIndex375 = 2;
	public static final int attrIndex376 = 17;
	public static final int attrIndex377 = 41;
	public static final int attrIndex378 = 1;
	public static final int attrIndex379 = 0;
	public static final int attrIndex380 = 7;
	public static final int attrIndex381 = 9;
	public static final int attrIndex382 = 45;
	public static final int attrIndex383 = 18;
	public static final int attrIndex384 = 2;
	public static final int attrIndex385 = 1;
	public static final int attrIndex386 = 8;
	public static final int attrIndex387 = 10;
	/**
	 * This field ends the index constants. Any new attribute position needs a constant of its own
	 * that matches the array it is used with, and that array must be long enough to contain it.
	 */
	public static final int attrIndex388 = 46;

	/**
	 * 29 ids, so valid positions run from 0 to 28. Because the field is final, only the reference
	 * is fixed: the elements can still be assigned, and any write would be seen by every reader of
	 * this shared array. Code must treat all of these arrays as read-only.
	 */
	public static final int[] styleableAttrs001 = {
		2130968651, 2130968658, 2130968659, 2130968855, 2130968856,
		2130968857, 2130968858, 2130968859, 2130968860, 2130968899,
		2130968924, 2130968925, 2130968956, 2130969078, 2130969086,
		2130969092, 2130969093, 2130969097, 2130969110, 2130969132,
		2130969249, 2130969391, 2130969444, 2130969452, 2130969453,
		2130969566, 2130969570, 2130969695, 2130969709
	};
	/**
	 * A one-entry array, so 0 is the only valid index against it. The same id also opens
	 * styleableAttrs043 and styleableAttrs068, where it likewise sits at position 0.
	 */
	public static final int[] styleableAttrs002 = {16842931};
	public static final int[] styleableAttrs003 = {16843071};
	/**
	 * An empty array, so every index is out of range for it. Any attributes resolved with it yield
	 * a result of length zero.
	 */
	public static final int[] styleableAttrs004 = {};
	/**
	 * Five of these six ids also appear in styleableAttrs001, with 2130968783 the exception, but
	 * at other positions. For example, 2130969709 is position 28 there and position 5 here, so an
	 * index built for one array cannot be reused with the other.
	 */
	public static final int[] styleableAttrs005 = {
		2130968651, 2130968658, 2130968783, 2130969078, 2130969570, 2130969709
	};
	/**
	 * Two ids: index 0 reads the smaller, 2130968985, and index 1 reads 2130969116.
	 */
	public static final int[] styleableAttrs006 = {2130968985, 2130969116};
	/**
	 * Ids are kept in ascending order, so the single smaller id 16842994 sits at position 0 and
	 * the seven larger ids fill positions 1 to 7. Inserting an id in the middle of an array shifts
	 * every later entry up by one, and every index constant that points past that spot must grow
	 * by one to keep reading the same attribute.
	 */
	public static final int[] styleableAttrs007 = {
		16842994, 2130968712, 2130968715, 2130969238, 2130969239,
		2130969386, 2130969510, 2130969518
	};
	/**
	 * Holds the same six ids, in the same order, as styleableAttrs123. Each initializer creates
	 * its own array, so the two compare unequal with == even though Arrays.equals finds them
	 * equal.
	 */
	public static final int[] styleableAttrs008 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	/**
	 * 16843161 is the last entry here, at position 1. It is the first entry of styleableAttrs010
	 * and the only entry of styleableAttrs124, so the position that reads it differs from array to
	 * array.
	 */
	public static final int[] styleableAttrs009 = {16842960, 16843161};
	public static final int[] styleableAttrs010 = {
		16843161, 16843849, 16843850, 16843851
	};
	public static final int[] styleableAttrs011 = {
		16842964, 16843919, 16844096, 2130968956, 2130968986,
		2130969227, 2130969228, 2130969229, 2130969556
	};
	public static final int[] styleableAttrs012 = {
		2130969547, 2130969548, 2130969552, 2130969553
	};
	public static final int[] styleableAttrs013 = {
		2130969224, 2130969225, 2130969226
	};
	/**
	 * Empty like styleableAttrs004, but a separate array object. Every index is out of range for
	 * it as well.
	 */
	public static final int[] styleableAttrs014 = {};
	public static final int[] styleableAttrs015 = {
		16843033, 2130969535, 2130969692, 2130969693
	};
	public static final int[] styleableAttrs016 = {
		16843074, 2130969688, 2130969689, 2130969690
	};
	public static final int[] styleableAttrs017 = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	/**
	 * 22 ids, positions 0 to 21. Its first id, 16842804, is the smallest here and so takes index 0
	 * under the ascending order.
	 */
	public static final int[] styleableAttrs018 = {
		16842804, 2130968645, 2130968646, 2130968647, 2130968648,
		2130968649, 2130968937, 2130968938, 2130968939, 2130968940,
		2130968942, 2130968943, 2130968944, 2130968945, 2130968960,
		2130969020, 2130969056, 2130969065, 2130969158, 2130969231,
		2130969614, 2130969670
	};
	/**
	 * The longest table in the class: 127 ids, positions 0 to 126. Even the largest index
	 * constant, 71, falls well inside it, so removing or reordering any entry here changes what
	 * every later position reads.
	 */
	public static final int[] styleableAttrs019 = {
		16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580,
		2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
		2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593,
		2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
		2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
		2130968606, 2130968607, 2130968608, 2130968609, 2130968614, 2130968620,
		2130968621, 2130968622, 2130968623, 2130968643, 2130968685, 2130968704,
		2130968705, 2130968706, 2130968707, 2130968708, 2130968718, 2130968719,
		2130968735, 2130968746, 2130968796, 2130968797, 2130968798, 2130968800,
		2130968801, 2130968802, 2130968804, 2130968828, 2130968830, 2130968842,
		2130968870, 2130968918, 2130968920, 2130968923, 2130968927, 2130968932,
		2130968949, 2130968950, 2130968953, 2130968954, 2130968955, 2130969092,
		2130969108, 2130969234, 2130969235, 2130969236, 2130969237, 2130969240,
		2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
		2130969247, 2130969248, 2130969416, 2130969417, 2130969418, 2130969443,
		2130969445, 2130969457, 2130969459, 2130969460, 2130969461, 2130969482,
		2130969485, 2130969486, 2130969487, 2130969528, 2130969529, 2130969577,
		2130969640, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647,
		2130969648, 2130969649, 2130969655, 2130969656, 2130969712, 2130969713,
		2130969715, 2130969716, 2130969751, 2130969760, 2130969761, 2130969762,
		2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768,
		2130969769
	};
	/**
	 * Twelve ids, positions 0 to 11. An index of 12 or more would fall outside this array.
	 */
	public static final int[] styleableAttrs020 = {
		2130968652, 2130968662, 2130968663, 2130968665, 2130968666,
		2130968667, 2130969094, 2130969095, 2130969326, 2130969398,
		2130969749, 2130969750
	};
	public static final int[] styleableAttrs021 = {
		16843065, 2130969083, 2130969111, 2130969338, 2130969503,
		2130969505, 2130969724, 2130969727, 2130969732
	};
	/**
	 * Seventeen ids. 2130968956 sits at position 2 here, but at position 12 in styleableAttrs001.
	 */
	public static final int[] styleableAttrs022 = {
		2130968619, 2130968660, 2130968956, 2130969004, 2130969005,
		2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
		2130969087, 2130969334, 2130969390, 2130969409, 2130969411,
		2130969412, 2130969467
	};
	public static final int[] styleableAttrs023 = {
		16843072, 2130968847, 2130969126
	};
	/**
	 * 24 ids. Its last seven ids include the run 2130969274 to 2130969276 followed by 2130969409,
	 * 2130969411 and 2130969412, which open styleableAttrs060 at positions 0 to 5. Here they sit
	 * at positions 14 to 19 instead.
	 */
	public static final int[] styleableAttrs024 = {
		16843039, 16843040, 16843840, 2130968660, 2130968674,
		2130968675, 2130968676, 2130968677, 2130968678, 2130968680,
		2130968681, 2130968682, 2130968683, 2130969072, 2130969274,
		2130969275, 2130969276, 2130969409, 2130969411, 2130969412,
		2130969415, 2130969490, 2130969498, 2130969502
	};
	public static final int[] styleableAttrs025 = {2130968624};
	public static final int[] styleableAttrs026 = {
		2130969456, 2130969501
	};
	public static final int[] styleableAttrs027 = {
		16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726,
		2130968727, 2130968728, 2130968861, 2130968862, 2130968864, 2130968865,
		2130968867
	};
	public static final int[] styleableAttrs028 = {
		16843016, 2130968732, 2130968733, 2130968734
	};
	public static final int[] styleableAttrs029 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
		2130968738, 2130968739, 2130968743, 2130968744, 2130968747, 2130968748,
		2130968749, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
		2130968756, 2130968757, 2130968762, 2130968763, 2130968764, 2130968766,
		2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781,
		2130968782, 2130968972, 2130969084, 2130969098, 2130969102, 2130969470,
		2130969490, 2130969498, 2130969507, 2130969657, 2130969671
	};
	public static final int[] styleableAttrs030 = {
		2130968737, 2130968758, 2130968759, 2130968760,
		2130969488, 2130969519, 2130969520
	};
	public static final int[] styleableAttrs031 = {
		2130969112, 2130969114, 2130969115
	};
	public static final int[] styleableAttrs032 = {2130968772, 2130968775};
	public static final int[] styleableAttrs033 = {
		2130968773, 2130969306, 2130969489
	};
	public static final int[] styleableAttrs034 = {
		2130968787, 2130968788, 2130968789, 2130968868, 2130968988, 2130968989,
		2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995,
		2130969003, 2130969067, 2130969329, 2130969476, 2130969478, 2130969557,
		2130969695, 2130969697, 2130969698, 2130969705, 2130969708, 2130969711
	};
	public static final int[] styleableAttrs035 = {2130969168, 2130969169};
	public static final int[] styleableAttrs036 = {
		16843173, 16843551, 16844359, 2130968625, 2130969154
	};
	public static final int[] styleableAttrs037 = {
		16843015, 2130968709, 2130968720, 2130968721
	};
	/**
	 * 109 ids. It shares most of its entries with styleableAttrs041, but the two differ at many
	 * positions. Here 16843551 is position 13, with only the thirteen ids from 16842948 to
	 * 16843072 ahead of it.
	 */
	public static final int[] styleableAttrs038 = {
		16842948, 16842960, 16842972, 16842996, 16842997,
		16842999, 16843000, 16843001, 16843002, 16843039,
		16843040, 16843071, 16843072, 16843551, 16843552,
		16843553, 16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843701, 16843702,
		16843770, 16843840, 2130968631, 2130968669, 2130968670,
		2130968671, 2130968731, 2130968851, 2130968936, 2130969036,
		2130969037, 2130969038, 2130969039, 2130969040, 2130969041,
		2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
		2130969047, 2130969048, 2130969050, 2130969051, 2130969052,
		2130969053, 2130969054, 2130969170, 2130969171, 2130969172,
		2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
		2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
		2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
		2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
		2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
		2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
		2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
		2130969208, 2130969209, 2130969210, 2130969211, 2130969213,
		2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
		2130969219, 2130969220, 2130969380, 2130969381, 2130969424,
		2130969431, 2130969736, 2130969738, 2130969752
	};
	/**
	 * 90 ids. It starts with 16842948 like styleableAttrs038, but it carries a different set of
	 * small ids after that, so the two arrays diverge as early as position 1.
	 */
	public static final int[] styleableAttrs039 = {
		16842948, 16842965, 16842966, 16842967, 16842968,
		16842969, 16842972, 16843039, 16843040, 16843071,
		16843072, 16843699, 16843700, 16843840, 2130968669,
		2130968670, 2130968671, 2130968731, 2130968848, 2130968851,
		2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
		2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
		2130969046, 2130969047, 2130969048, 2130969050, 2130969051,
		2130969052, 2130969053, 2130969054, 2130969162, 2130969170,
		2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
		2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
		2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
		2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
		2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
		2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
		2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
		2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
		2130969211, 2130969213, 2130969214, 2130969215, 2130969216,
		2130969217, 2130969218, 2130969219, 2130969220, 2130969223
	};
	public static final int[] styleableAttrs040 = {
		2130968853, 2130969436
	};
	/**
	 * Matches styleableAttrs038 through position 12, then inserts 16843189 and 16843190. That
	 * pushes 16843551 from position 13 there to position 15 here, and every later shared id moves
	 * by at least two.
	 */
	public static final int[] styleableAttrs041 = {
		16842948, 16842960, 16842972, 16842996, 16842997,
		16842999, 16843000, 16843001, 16843002, 16843039,
		16843040, 16843071, 16843072, 16843189, 16843190,
		16843551, 16843552, 16843553, 16843554, 16843555,
		16843556, 16843557, 16843558, 16843559, 16843560,
		16843701, 16843702, 16843770, 16843840, 2130968631,
		2130968669, 2130968670, 2130968671, 2130968731, 2130968851,
		2130968916, 2130968936, 2130969036, 2130969037, 2130969038,
		2130969039, 2130969040, 2130969041, 2130969042, 2130969043,
		2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
		2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
		2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
		2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
		2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
		2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
		2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
		2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
		2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
		2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
		2130969210, 2130969211, 2130969213, 2130969214, 2130969215,
		2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
		2130969380, 2130969381, 2130969424, 2130969431, 2130969736, 2130969738
	};
	public static final int[] styleableAttrs042 = {
		2130969153, 2130969555
	};
	public static final int[] styleableAttrs043 = {
		16842931, 2130969165, 2130969166, 2130969167,
		2130969212, 2130969221, 2130969222
	};
	public static final int[] styleableAttrs044 = {
		2130968642, 2130968893, 2130968894, 2130968895,
		2130968896, 2130968897, 2130968898, 2130968900, 2130968901
	};
	public static final int[] styleableAttrs045 = {
		2130968640, 2130968641, 2130968668, 2130968795,
		2130968941, 2130969071, 2130969527, 2130969673
	};
	/**
	 * A single id that also sits inside larger arrays, at position 12 of styleableAttrs001 and
	 * position 2 of styleableAttrs022. Here it is read at index 0.
	 */
	public static final int[] styleableAttrs046 = {2130968956};
	public static final int[] styleableAttrs047 = {
		2130968786, 2130968956, 2130968996, 2130968997,
		2130969084, 2130969507, 2130969511
	};
	public static final int[] styleableAttrs048 = {
		2130968672, 2130968673
	};
	public static final int[] styleableAttrs049 = {
		16842766, 2130968660, 2130968661, 2130968684,
		2130968956, 2130968972, 2130969011, 2130969012, 2130969084,
		2130969096, 2130969328, 2130969450, 2130969470, 2130969490,
		2130969498, 2130969507, 2130969745
	};
	/**
	 * Its only id is also position 0 of styleableAttrs048, so index 0 reads the same attribute
	 * from either array.
	 */
	public static final int[] styleableAttrs050 = {
		2130968672
	};
	public static final int[] styleableAttrs051 = {
		2130969143, 2130969232
	};
	public static final int[] styleableAttrs052 = {
		2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
		2130969063
	};
	public static final int[] styleableAttrs053 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969055,
		2130969064, 2130969065, 2130969066, 2130969743
	};
	public static final int[] styleableAttrs054 = {
		16843017, 16843264, 2130969069
	};
	/**
	 * Three ids. styleableAttrs056 drops the middle one, 16842960.
	 */
	public static final int[] styleableAttrs055 = {
		16842755, 16842960, 16842961
	};
	/**
	 * With 16842960 missing, 16842961 moves from position 2 in styleableAttrs055 to position 1
	 * here, while 16842755 stays at 0.
	 */
	public static final int[] styleableAttrs056 = {
		16842755, 16842961
	};
	public static final int[] styleableAttrs057 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
		16843275, 16844048, 16844049, 16844050, 16844051
	};
	public static final int[] styleableAttrs058 = {
		16843173, 16844052
	};
	public static final int[] styleableAttrs059 = {
		2130968627, 2130968703, 2130968869, 2130968890, 2130969407, 2130969471,
		2130969472, 2130969474, 2130969754
	};
	public static final int[] styleableAttrs060 = {
		2130969274, 2130969275, 2130969276, 2130969409, 2130969411, 2130969412,
		2130969415
	};
	/**
	 * Includes 16843552 and 16843553 right after 16843551. styleableAttrs062 lacks them, so every
	 * shared id after position 0 sits two places lower there than here.
	 */
	public static final int[] styleableAttrs061 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843770, 16843840, 2130968892, 2130969070,
		2130969380, 2130969382, 2130969736, 2130969738
	};
	/**
	 * Twenty ids. Positions 0 to 15 hold the same ids as styleableAttrs064, then the tails differ:
	 * here 2130969756 is position 16, there it is position 17.
	 */
	public static final int[] styleableAttrs062 = {
		16843551, 16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843770, 16843840,
		2130968892, 2130969070, 2130969380, 2130969382, 2130969736,
		2130969738, 2130969756, 2130969757, 2130969758, 2130969759
	};
	public static final int[] styleableAttrs063 = {
		2130968892, 2130968936, 2130969070, 2130969151, 2130969382, 2130969424,
		2130969426, 2130969427, 2130969428, 2130969429, 2130969521, 2130969736
	};
	/**
	 * Ends with 2130969755 to 2130969758, one step below the tail of styleableAttrs062. Only
	 * positions 0 to 15 read the same attribute in both arrays.
	 */
	public static final int[] styleableAttrs064 = {
		16843551, 16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843770, 16843840,
		2130968892, 2130969070, 2130969380, 2130969382, 2130969736, 2130969738,
		2130969755, 2130969756, 2130969757, 2130969758
	};
	public static final int[] styleableAttrs065 = {
		2130969070, 2130969382, 2130969383, 2130969384, 2130969400,
		2130969402, 2130969403, 2130969740, 2130969741, 2130969742
	};
	/**
	 * 67 ids, positions 0 to 66. The long ascending run that follows 2130968851 is shared with
	 * styleableAttrs038, but at different positions, because this array starts with fewer small
	 * ids.
	 */
	public static final int[] styleableAttrs066 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843701, 16843702, 2130968669, 2130968670, 2130968671, 2130968731,
		2130968851, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
		2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
		2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
		2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
		2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
		2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205,
		2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
		2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
		2130969219, 2130969220, 2130969327, 2130969331, 2130969337, 2130969341
	};
	public static final int[] styleableAttrs067 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968925,
		2130968930, 2130969332, 2130969506
	};
	public static final int[] styleableAttrs068 = {
		16842931, 16842996, 16842997, 16843137
	};
	public static final int[] styleableAttrs069 = {
		2130969109, 2130969113
	};
	public static final int[] styleableAttrs070 = {
		16843436, 16843437
	};
	public static final int[] styleableAttrs071 = {
		2130968653, 2130968654, 2130968655, 2130968656
	};
	public static final int[] styleableAttrs072 = {
		2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282
	};
	public static final int[] styleableAttrs073 = {
		16843296, 16843916, 2130969514, 2130969515, 2130969516, 2130969517
	};
	public static final int[] styleableAttrs074 = {
		16842964, 16843191, 16843192, 16843193, 16843194,
		16843237, 2130968660, 2130968661, 2130968878, 2130968956,
		2130969097, 2130969099, 2130969100, 2130969101, 2130969103,
		2130969104, 2130969470, 2130969490, 2130969498, 2130969558,
		2130969559, 2130969710
	};
	public static final int[] styleableAttrs075 = {
		16842766, 2130968736, 2130969488, 2130969520
	};
	public static final int[] styleableAttrs076 = {
		16843277, 2130968904, 2130968905, 2130968906,
		2130968907, 2130969396, 2130969458, 2130969770, 2130969771, 2130969772
	};
	public static final int[] styleableAttrs077 = {
		16843191, 16843192, 16843193, 16843194, 2130969124, 2130969136,
		2130969137, 2130969144, 2130969145, 2130969149
	};
	public static final int[] styleableAttrs078 = {
		16843237, 2130968725, 2130968738, 2130968740, 2130968741, 2130968742,
		2130968743, 2130969470, 2130969490, 2130969498, 2130969549, 2130969558,
		2130969559
	};
	public static final int[] styleableAttrs079 = {
		16843015, 2130968709, 2130968711, 2130968713, 2130968714,
		2130968720, 2130968730, 2130968745, 2130968974, 2130968981, 2130969747
	};
	public static final int[] styleableAttrs080 = {
		2130969550, 2130969551
	};
	public static final int[] styleableAttrs081 = {
		2130968926, 2130968928, 2130968929, 2130968931, 2130969159
	};
	public static final int[] styleableAttrs082 = {
		2130968720, 2130969747
	};
	public static final int[] styleableAttrs083 = {
		2130969490, 2130969498
	};
	public static final int[] styleableAttrs084 = {
		2130969676, 2130969677, 2130969678, 2130969728, 2130969729, 2130969730
	};
	/**
	 * Differs from styleableAttrs086 only at position 0. Positions 1 and 2 hold 16844159 and
	 * 2130969231 in both arrays.
	 */
	public static final int[] styleableAttrs085 = {
		16843958, 16844159, 2130969231
	};
	public static final int[] styleableAttrs086 = {
		16842804, 16844159, 2130969231
	};
	public static final int[] styleableAttrs087 = {2130968774, 2130969152};
	public static final int[] styleableAttrs088 = {
		2130969250, 2130969252, 2130969390, 2130969567, 2130969696
	};
	public static final int[] styleableAttrs089 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	/**
	 * 23 ids. The first two, 16842754 and 16842766, are also the first and second ids of
	 * styleableAttrs128, but this array is much longer, so the two cannot share indices past
	 * position 1.
	 */
	public static final int[] styleableAttrs090 = {
		16842754, 16842766, 16842960, 16843014, 16843156,
		16843230, 16843231, 16843233, 16843234, 16843235,
		16843236, 16843237, 16843375, 2130968590, 2130968610,
		2130968612, 2130968626, 2130968854, 2130969103, 2130969104,
		2130969399, 2130969504, 2130969718
	};
	public static final int[] styleableAttrs091 = {
		16842926, 16843052, 16843053, 16843054, 16843055,
		16843056, 16843057, 2130969449, 2130969560
	};
	public static final int[] styleableAttrs092 = {
		2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347
	};
	public static final int[] styleableAttrs093 = {
		2130968631, 2130968936, 2130969379, 2130969381, 2130969424, 2130969736
	};
	public static final int[] styleableAttrs094 = {
		2130969401, 2130969404
	};
	public static final int[] styleableAttrs095 = {
		2130968637, 2130968891, 2130969162, 2130969348, 2130969380, 2130969508
	};
	public static final int[] styleableAttrs096 = {2130968908, 2130969163};
	public static final int[] styleableAttrs097 = {
		2130969611, 2130969612, 2130969613
	};
	public static final int[] styleableAttrs098 = {
		16843093, 16843097, 16843173, 2130969273, 2130969490
	};
	public static final int[] styleableAttrs099 = {
		2130968660, 2130968956, 2130969122, 2130969123, 2130969128,
		2130969129, 2130969133, 2130969134, 2130969135, 2130969147,
		2130969148, 2130969149, 2130969157, 2130969333
	};
	public static final int[] styleableAttrs100 = {
		2130969077, 2130969131, 2130969335, 2130969409, 2130969415
	};
	public static final int[] styleableAttrs101 = {
		16842931, 16842964, 16842973, 16843039, 2130968687,
		2130968928, 2130968929, 2130968947, 2130968956, 2130969077,
		2130969123, 2130969125, 2130969127, 2130969128, 2130969129,
		2130969130, 2130969135, 2130969136, 2130969137, 2130969138,
		2130969139, 2130969140, 2130969141, 2130969142, 2130969146,
		2130969149, 2130969150, 2130969333, 2130969490, 2130969498,
		2130969561, 2130969562, 2130969563, 2130969564, 2130969719
	};
	public static final int[] styleableAttrs102 = {
		2130968771, 2130969609
	};
	public static final int[] styleableAttrs103 = {
		2130968933, 2130968934, 2130968935, 2130969230,
		2130969323, 2130969330, 2130969385, 2130969394, 2130969405,
		2130969720, 2130969721, 2130969722
	};
	public static final int[] styleableAttrs104 = {
		16843126, 16843465, 2130969406
	};
	public static final int[] styleableAttrs105 = {
		2130969546
	};
	public static final int[] styleableAttrs106 = {
		16842972, 16843551, 2130969201, 2130969380, 2130969752
	};
	public static final int[] styleableAttrs107 = {
		2130969306
	};
	public static final int[] styleableAttrs108 = {
		2130969339, 2130969748
	};
	public static final int[] styleableAttrs109 = {
		2130969408, 2130969414
	};
	public static final int[] styleableAttrs110 = {
		16842948, 16842987, 16842993, 2130969013, 2130969014,
		2130969015, 2130969016, 2130969017, 2130969164, 2130969469,
		2130969526, 2130969536
	};
	public static final int[] styleableAttrs111 = {
		2130969117
	};
	public static final int[] styleableAttrs112 = {
		2130968679
	};
	public static final int[] styleableAttrs113 = {
		16842804, 16843087, 16843088, 2130968909,
		2130968912, 2130968956, 2130969068, 2130969085, 2130969390,
		2130969558, 2130969559, 2130969694
	};
	public static final int[] styleableAttrs114 = {
		16842804, 16842970, 16843039,
		16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630,
		2130968644, 2130968776, 2130968846, 2130968911, 2130969073,
		2130969077, 2130969085, 2130969105, 2130969161, 2130969454,
		2130969455, 2130969479, 2130969480, 2130969481, 2130969565,
		2130969574, 2130969746, 2130969753
	};
	public static final int[] styleableAttrs115 = {
		2130968873, 2130968874, 2130968875, 2130968876, 2130968877,
		2130968879, 2130968880, 2130968881, 2130968882, 2130968883
	};
	public static final int[] styleableAttrs116 = {
		2130968861, 2130968862, 2130968863, 2130968864, 2130968865,
		2130968866, 2130968867, 2130969490, 2130969498, 2130969558, 2130969559
	};
	public static final int[] styleableAttrs117 = {
		16843039, 16843040, 16843840,
		2130968660, 2130968674, 2130968872, 2130969490, 2130969498
	};
	public static final int[] styleableAttrs118 = {
		16842766, 16842788, 16843078,
		16843486, 16843487, 2130969075, 2130969076, 2130969155, 2130969156,
		2130969340, 2130969674, 2130969675, 2130969679, 2130969680,
		2130969681, 2130969685, 2130969686, 2130969687, 2130969691,
		2130969724, 2130969725, 2130969726, 2130969731
	};
	public static final int[] styleableAttrs119 = {
		2130969523, 2130969524, 2130969525
	};
	public static final int[] styleableAttrs120 = {
		16843039, 2130968611, 2130968632, 2130968657, 2130968660,
		2130968661, 2130968956, 2130969324, 2130969490, 2130969498
	};
	public static final int[] styleableAttrs121 = {
		16842930, 16843126, 16843131, 16843362,
		2130969444
	};
	/**
	 * Two ids. 2130968852 is position 1 here and position 0 in styleableAttrs138.
	 */
	public static final int[] styleableAttrs122 = {16842960, 2130968852};
	public static final int[] styleableAttrs123 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	public static final int[] styleableAttrs124 = {
		16843161
	};
	public static final int[] styleableAttrs125 = {
		2130968913
	};
	public static final int[] styleableAttrs126 = {
		16843044, 16843045, 16843074, 2130969509, 2130969534,
		2130969575, 2130969576, 2130969578, 2130969682, 2130969683,
		2130969684, 2130969723, 2130969733, 2130969734
	};
	public static final int[] styleableAttrs127 = {
		2130969747
	};
	public static final int[] styleableAttrs128 = {
		16842754, 16842994, 16843087
	};
	/**
	 * 27 ids that are all large values, positions 0 to 26. The gaps in the run, such as 2130969602
	 * and 2130969605, are simply not listed, so positions do not follow from the id values.
	 */
	public static final int[] styleableAttrs129 = {
		2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585,
		2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
		2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597,
		2130969598, 2130969599, 2130969600, 2130969601, 2130969603, 2130969604,
		2130969606, 2130969607, 2130969608
	};
	public static final int[] styleableAttrs130 = {
		16842901, 16842902, 16842903, 16842904, 16842906,
		16842907, 16843105, 16843106, 16843107, 16843108,
		16843692, 16844165, 2130969056, 2130969065, 2130969614, 2130969670
	};
	public static final int[] styleableAttrs131 = {
		2130969663
	};
	/**
	 * Exactly 72 ids, positions 0 to 71, which makes it one of the few arrays long enough for the
	 * highest index constant.
	 */
	public static final int[] styleableAttrs132 = {
		16842766, 16842906, 16843039,
		16843071, 16843088, 16843095, 16843098, 2130968692, 2130968693,
		2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
		2130968700, 2130968701, 2130968702, 2130968884, 2130968885, 2130968886,
		2130968887, 2130968888, 2130968889, 2130968962, 2130968963, 2130968964,
		2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968975,
		2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968982,
		2130968983, 2130968987, 2130969079, 2130969080, 2130969081, 2130969082,
		2130969088, 2130969089, 2130969090, 2130969091, 2130969419, 2130969420,
		2130969421, 2130969422, 2130969423, 2130969433, 2130969434, 2130969435,
		2130969446, 2130969447, 2130969448, 2130969490, 2130969498, 2130969539,
		2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
		2130969571, 2130969572, 2130969573
	};
	/**
	 * 16842804 opens several arrays, among them styleableAttrs017, styleableAttrs018,
	 * styleableAttrs113 and styleableAttrs135. It is the smallest id in each, so ascending order
	 * puts it at index 0 in all of them.
	 */
	public static final int[] styleableAttrs133 = {16842804, 2130968970, 2130968971};
	public static final int[] styleableAttrs134 = {
		16842927, 16843072, 2130968710, 2130968784, 2130968785,
		2130968855, 2130968856, 2130968857, 2130968858, 2130968859,
		2130968860, 2130969249, 2130969251, 2130969325, 2130969333,
		2130969388, 2130969389, 2130969444, 2130969566, 2130969568,
		2130969569, 2130969695, 2130969699, 2130969700, 2130969701,
		2130969702, 2130969703, 2130969704, 2130969706, 2130969707
	};
	public static final int[] styleableAttrs135 = {16842804, 16842904,
		16842965, 16842998, 16843071, 16843072, 16843087, 2130968660};
	/**
	 * Eleven ids, positions 0 to 10. The same run from 16843552 to 16843560, followed by 16843770
	 * and 16843840, appears inside styleableAttrs038 and styleableAttrs041 at higher positions.
	 */
	public static final int[] styleableAttrs136 = {16843552, 16843553,
		16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840};
	public static final int[] styleableAttrs137 = {16842960, 2130968650,
		2130968849, 2130968850, 2130968951, 2130969163, 2130969377, 2130969424,
		2130969537, 2130969735, 2130969737};
	public static final int[] styleableAttrs138 = {2130968852, 2130969463,
		2130969464, 2130969465, 2130969466};
	public static final int[] styleableAttrs139 = {16842752, 16842970,
		2130969410, 2130969413, 2130969672};
	public static final int[] styleableAttrs140 = {16842964, 2130968660,
		2130968661};
	/**
	 * A one-entry array: 16842948 at index 0. The same id opens styleableAttrs038,
	 * styleableAttrs039 and styleableAttrs041.
	 */
	public static final int[] styleableAttrs141 = {16842948};
	public static final int[] styleableAttrs142 = {16842960, 16842994,
		16842995};
	/** MaterialCheckBox's styleable and the indices MaterialCheckBox2 reads, from Material's R class. */
	public static final int[] materialCheckBox = com.google.android.material.R.styleable.MaterialCheckBox;
	/**
	 * These three fields take their values from Material's R class instead of literals, so they
	 * follow whatever that library's resources define. This index belongs to the materialCheckBox
	 * array and must not be used with the local styleableAttrs arrays.
	 */
	public static final int materialCheckBoxButtonTint = com.google.android.material.R.styleable.MaterialCheckBox_buttonTint;
	/**
	 * A second position within materialCheckBox. It is read with the same array as the field
	 * above, never with an array declared in this class.
	 */
	public static final int materialCheckBoxUseMaterialThemeColors = com.google.android.material.R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
