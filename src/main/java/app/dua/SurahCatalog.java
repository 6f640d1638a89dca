/*
 * Seeds the store behind AzkarDatabase with one SurahEntry per surah, 114 in all, and reports that
 * fixed count to callers. The code has three layers. Pairs of private name constants come first,
 * one English and one Arabic per surah. Next comes one private audio-location constant per surah.
 * Last, loadSurahs is a single method that builds each entry from those constants and passes it
 * straight to AzkarDatabase.insertAzkar, in surah order. There is no loop and no lookup table, so
 * position, names and audio link are tied together only by which constants sit on the same insert
 * line. getSurahCount returns a separate constant that the inserts do not use.
 */
package app.dua;

import app.model.SurahEntry;
import app.photogallery.db.AzkarDatabase;

/**
 * Holds only static members and has no instance state, so callers use it through the class name.
 * The catalog it describes lives in two places that must agree by hand: the insert lines in
 * loadSurahs and the SURAH_COUNT constant. Adding, removing or reordering an entry means editing
 * the name constants, the audio constant, the insert line and possibly the count together. Nothing
 * in this class checks that they still line up.
 */
public class SurahCatalog {

    /**
     * Reported by getSurahCount and never used by loadSurahs. It is not computed from the inserts
     * or read back from the database. It equals 114 only because loadSurahs happens to contain 114
     * insert lines, numbered 1 through 114. If a line is added or dropped, this value silently
     * disagrees with what was stored unless it is changed too. Code that sizes a list or bounds an
     * index with the count would then be off by the difference.
     */
    private static final int SURAH_COUNT = 114;

    // ARABIC: أسماء عربية وأسماء إنجليزية.
    private static final String ARABIC_NAME_FATIHA = "سورۃ الفاتحة";
    /**
     * From here on, each surah has an Arabic-name constant followed by an English-name constant.
     * Every pair is private and read exactly once, in the matching insert line of loadSurahs.
     * Renaming a constant therefore only affects that one call. Changing a value changes only the
     * text stored for that surah on the next load; rows already inserted keep their old text.
     */
    private static final String ENGLISH_NAME_FATIHA = "Surah Fatiha";
    private static final String ARABIC_NAME_BAQARAH = "سورۃ البقرة";
    private static final String ENGLISH_NAME_BAQARAH = "Surah Baqarah";
    private static final String ARABIC_NAME_IMRAN = "سورۃ اٰل عمٰران";
    /**
     * The two constants of a pair do not always share a suffix. Here the Arabic one ends in IMRAN
     * and the English one in ALE_IMRAN. Pairing is decided only by which two constants are passed
     * together on an insert line, not by their names. When editing, find the partner through the
     * insert line rather than by matching identifiers.
     */
    private static final String ENGLISH_NAME_ALE_IMRAN = "Surah Ale Imran";
    private static final String ARABIC_NAME_NISA = "سورۃ النساء";
    private static final String ENGLISH_NAME_NISA = "Surah Nisa";
    private static final String ARABIC_NAME_MAIDAH = "سورۃ المائدة";
    private static final String ENGLISH_NAME_MAIDAH = "Surah Maidah";
    private static final String ARABIC_NAME_ANAM = "سورۃ الانعام";
    private static final String ENGLISH_NAME_ANAM = "Surah Anam";
    private static final String ARABIC_NAME_ARAF = "سورۃ الاعراف";
    private static final String ENGLISH_NAME_ARAF = "Surah Araf";
    private static final String ARABIC_NAME_ANFAL = "سورۃ الانفال";
    private static final String ENGLISH_NAME_ANFAL = "Surah Anfal";
    private static final String ARABIC_NAME_TAUBA = "سورۃ التوبة";
    private static final String ENGLISH_NAME_TAUBA = "Surah Tauba";
    private static final String ARABIC_NAME_YUNUS = "سورۃ یونس";
    private static final String ENGLISH_NAME_YUNUS = "Surah Yunus";
    private static final String ARABIC_NAME_HUD = "سورۃ ھود";
    private static final String ENGLISH_NAME_HUD = "Surah Hud";
    private static final String ARABIC_NAME_YUSUF = "سورۃ یوسف";
    private static final String ENGLISH_NAME_YUSUF = "Surah Yusuf";
    private static final String ARABIC_NAME_RAAD = "سورۃ الرعد";
    private static final String ENGLISH_NAME_RAAD = "Surah Raad";
    private static final String ARABIC_NAME_IBRAHIM = "سورۃ ابراہیم";
    private static final String ENGLISH_NAME_IBRAHIM = "Surah Ibrahim";
    private static final String ARABIC_NAME_HIJR = "سورۃ الحجر";
    private static final String ENGLISH_NAME_HIJR = "Surah Hijr";
    private static final String ARABIC_NAME_NAHL = "سورۃ النحل";
    private static final String ENGLISH_NAME_NAHL = "Surah Nahl";
    private static final String ARABIC_NAME_BANI_ISRAEL = "سورۃ بنی اسرائیل";
    private static final String ENGLISH_NAME_BANI_ISRAEL = "Surah Bani Israel";
    private static final String ARABIC_NAME_KAHF = "سورۃ الکھف";
    private static final String ENGLISH_NAME_KAHF = "Surah Kahf";
    private static final String ARABIC_NAME_MARYAM = "سورۃ مریم";
    private static final String ENGLISH_NAME_MARYAM = "Surah Maryam";
    private static final String ARABIC_NAME_TAHA = "سورۃ طٰہٰ";
    private static final String ENGLISH_NAME_TAHA = "Surah Taha";
    private static final String ARABIC_NAME_ANBIYA = "سورۃ الانبیاء";
    private static final String ENGLISH_NAME_ANBIYA = "Surah Anbiya";
    private static final String ARABIC_NAME_HAJJ = "سورۃ الحج";
    private static final String ENGLISH_NAME_HAJJ = "Surah Hajj";
    private static final String ARABIC_NAME_MUMINOON = "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0648\u0654\u0645\u0646\u0648\u0646";
    private static final String ENGLISH_NAME_MUMINOON = "Surah Muminoon";
    private static final String ARABIC_NAME_NOOR = "سورۃ النور";
    private static final String ENGLISH_NAME_NOOR = "Surah Noor";
    private static final String ARABIC_NAME_FURQAN = "سورۃ الفرقان";
    private static final String ENGLISH_NAME_FURQAN = "Surah Furqan";
    private static final String ARABIC_NAME_SHUARA = "سورۃ الشعراء";
    /**
     * Another pair whose identifiers differ: the English constant carries an ASH_ prefix that the
     * Arabic one lacks. The value itself contains an apostrophe. Any code that later embeds stored
     * names in hand-built query or markup text has to allow for that character. The insert line
     * passes both constants as ordinary arguments.
     */
    private static final String ENGLISH_NAME_ASH_SHUARA = "Surah Ash-Shu'ara";
    private static final String ARABIC_NAME_NAML = "سورۃ النمل";
    private static final String ENGLISH_NAME_NAML = "Surah Naml";
    private static final String ARABIC_NAME_QASAS = "سورۃ القصص";
    private static final String ENGLISH_NAME_QASAS = "Surah Qasas";
    private static final String ARABIC_NAME_ANKABUT = "سورۃ العنکبوت";
    private static final String ENGLISH_NAME_ANKABUT = "Surah Ankabut";
    private static final String ARABIC_NAME_RUM = "سورۃ الروم";
    /**
     * The identifiers of this pair use different spellings, ROOM for English and RUM for Arabic.
     * They are still partners, because the surah 30 insert line passes them together. A search by
     * identifier for one spelling will not find the other.
     */
    private static final String ENGLISH_NAME_ROOM = "Surah Room";
    private static final String ARABIC_NAME_LUQMAN = "سورۃ لقمان";
    private static final String ENGLISH_NAME_LUQMAN = "Surah Luqman";
    private static final String ARABIC_NAME_SAJDAH = "سورۃ السجدۃ";
    private static final String ENGLISH_NAME_SAJDAH = "Surah Sajdah";
    private static final String ARABIC_NAME_AHZAB = "سورۃ الاحزاب";
    private static final String ENGLISH_NAME_AHZAB = "Surah Ahzab";
    private static final String ARABIC_NAME_SABA = "\u0633\u0648\u0631\u06c3 \u0633\u0628\u0627\u0654";
    private static final String ENGLISH_NAME_SABA = "Surah Saba";
    private static final String ARABIC_NAME_FATIR = "سورۃ فاطر";
    private static final String ENGLISH_NAME_FATIR = "Surah Fatir";
    private static final String ARABIC_NAME_YASEEN = "سورۃ یٰس";
    private static final String ENGLISH_NAME_YASEEN = "Surah Yaseen";
    private static final String ARABIC_NAME_SAFFAT = "سورۃ الصافات";
    private static final String ENGLISH_NAME_SAFFAT = "Surah Saffat";
    private static final String ARABIC_NAME_SAD = "سورۃ صٰ";
    private static final String ENGLISH_NAME_SAD = "Surah Sad";
    private static final String ARABIC_NAME_ZUMAR = "سورۃ الزمر";
    private static final String ENGLISH_NAME_ZUMAR = "Surah Zumar";
    private static final String ARABIC_NAME_MOMIN = "سورۃ المومن";
    private static final String ENGLISH_NAME_MOMIN = "Surah Momin";
    private static final String ARABIC_NAME_HAA_MEEM_SAJDAH = "سورۃ حٰم السجدۃ";
    /**
     * The English value here is a multi-word name without hyphens, while some neighbours use
     * hyphenated forms such as Ash-Shura and Al-Fath. No normalisation is applied before
     * insertion. Any sorting or matching on English names sees these spellings exactly as written.
     */
    private static final String ENGLISH_NAME_HAA_MEEM_SAJDAH = "Surah Haa Meem Sajdah";
    private static final String ARABIC_NAME_SHURA = "سورۃ الشوری";
    private static final String ENGLISH_NAME_ASH_SHURA = "Surah Ash-Shura";
    private static final String ARABIC_NAME_ZUKHRUF = "سورۃ الزحرف";
    private static final String ENGLISH_NAME_ZUKHRUF = "Surah Zukhruf";
    private static final String ARABIC_NAME_DUKHAN = "سورۃ الدخان";
    private static final String ENGLISH_NAME_DUKHAN = "Surah Dukhan";
    private static final String ARABIC_NAME_JATHIYA = "سورۃ الجاثیہ";
    private static final String ENGLISH_NAME_JATHIYA = "Surah Jathiya";
    private static final String ARABIC_NAME_AHQAF = "سورۃ الاحقاف";
    private static final String ENGLISH_NAME_AHQAF = "Surah Ahqaf";
    private static final String ARABIC_NAME_MUHAMMAD = "سورۃ محمد";
    private static final String ENGLISH_NAME_MUHAMMAD = "Surah Muhammad";
    private static final String ARABIC_NAME_FATH = "سورۃ الفتح";
    private static final String ENGLISH_NAME_AL_FATH = "Surah Al-Fath";
    private static final String ARABIC_NAME_HUJURAT = "سورۃ الحجرات";
    private static final String ENGLISH_NAME_HUJURAT = "Surah Hujurat";
    private static final String ARABIC_NAME_QAF = "سورۃ ق";
    private static final String ENGLISH_NAME_QAF = "Surah Qaf";
    private static final String ARABIC_NAME_ZARIYAT = "سورۃ الذاریات";
    private static final String ENGLISH_NAME_ZARIYAT = "Surah Zariyat";
    private static final String ARABIC_NAME_TUR = "سورۃ الطور";
    private static final String ENGLISH_NAME_AT_TUR = "Surah At-Tur";
    private static final String ARABIC_NAME_NAJM = "سورۃ النجم";
    private static final String ENGLISH_NAME_AN_NAJM = "Surah An-Najm";
    private static final String ARABIC_NAME_QAMAR = "سورۃ القمر";
    private static final String ENGLISH_NAME_QAMAR = "Surah Qamar";
    private static final String ARABIC_NAME_RAHMAN = "سورۃ الرحمن";
    private static final String ENGLISH_NAME_AL_RAHMAN = "Surah Al-Rahman";
    private static final String ARABIC_NAME_WAQIAH = "سورۃ الواقعۃ";
    private static final String ENGLISH_NAME_WAQIAH = "Surah Waqiah";
    private static final String ARABIC_NAME_HADID = "سورۃ الحدید";
    private static final String ENGLISH_NAME_HADID = "Surah Hadid";
    private static final String ARABIC_NAME_MUJADILA = "سورۃ المجادلۃ";
    private static final String ENGLISH_NAME_MUJADILA = "Surah Mujadila";
    private static final String ARABIC_NAME_HASHR = "سورۃ الحشر";
    private static final String ENGLISH_NAME_HASHR = "Surah Hashr";
    private static final String ARABIC_NAME_MUMTAHINA = "سورۃ الممتحنۃ";
    private static final String ENGLISH_NAME_MUMTAHINA = "Surah Mumtahina";
    private static final String ARABIC_NAME_SAFF = "سورۃ الصف";
    private static final String ENGLISH_NAME_AS_SAFF = "Surah As-Saff";
    private static final String ARABIC_NAME_JUMA = "سورۃ الجمعۃ";
    private static final String ENGLISH_NAME_JUMA = "Surah Juma";
    private static final String ARABIC_NAME_MUNAFIQOON = "سورۃ المنافقون";
    private static final String ENGLISH_NAME_MUNAFIQOON = "Surah Munafiqoon";
    private static final String ARABIC_NAME_TAGHABUN = "سورۃ التغابن";
    private static final String ENGLISH_NAME_TAGHABUN = "Surah Taghabun";
    private static final String ARABIC_NAME_TALAQ = "سورۃ الطلاق";
    private static final String ENGLISH_NAME_AT_TALAQ = "Surah At-Talaq";
    private static final String ARABIC_NAME_TAHREEM = "سورۃ التحریم";
    private static final String ENGLISH_NAME_TAHREEM = "Surah Tahreem";
    private static final String ARABIC_NAME_MULK = "سورۃ الملک";
    private static final String ENGLISH_NAME_MULK = "Surah Mulk";
    private static final String ARABIC_NAME_QALAM = "سورۃ القلم";
    private static final String ENGLISH_NAME_QALAM = "Surah Qalam";
    private static final String ARABIC_NAME_HAQQAH = "سورۃ الحاقۃ";
    private static final String ENGLISH_NAME_HAQQAH = "Surah Haqqah";
    private static final String ARABIC_NAME_MAARIJ = "سورۃ المعارج";
    private static final String ENGLISH_NAME_MAARIJ = "Surah Maarij";
    private static final String ARABIC_NAME_NOOH = "سورۃ نوح";
    private static final String ENGLISH_NAME_NOOH = "Surah Nooh";
    private static final String ARABIC_NAME_JINN = "سورۃ الجن";
    private static final String ENGLISH_NAME_JINN = "Surah Jinn";
    private static final String ARABIC_NAME_MUZZAMMIL = "سورۃ المزمل";
    /**
     * The identifier spells the name with a doubled M, while the stored English value spells it
     * with a single M. The identifier for surah 74 differs from its value in the same way. Only
     * the value reaches the database, so searches over stored names must use the value's spelling,
     * not the constant's.
     */
    private static final String ENGLISH_NAME_MUZZAMMIL = "Surah Muzammil";
    private static final String ARABIC_NAME_MUDDASSIR = "سورۃ المدثر";
    private static final String ENGLISH_NAME_MUDDASSIR = "Surah Mudassir";
    private static final String ARABIC_NAME_QIYAMAH = "سورۃ القیامۃ";
    private static final String ENGLISH_NAME_QIYAMAH = "Surah Qiyamah";
    private static final String ARABIC_NAME_DAHR = "سورۃ الدھر";
    /**
     * The English identifier here is AL_DAHAR while its Arabic partner is DAHR, and the English
     * value carries the Al- prefix. This is one of several entries whose English value begins with
     * a prefix. That means the stored English names cannot be sorted alphabetically by their first
     * letter after Surah in a uniform way.
     */
    private static final String ENGLISH_NAME_AL_DAHAR = "Surah Al-Dahar";
    private static final String ARABIC_NAME_MURSALAT = "سورۃ المرسلات";
    private static final String ENGLISH_NAME_MURSALAT = "Surah Mursalat";
    private static final String ARABIC_NAME_NABA = "سورۃ النبا";
    private static final String ENGLISH_NAME_NABA = "Surah Naba";
    private static final String ARABIC_NAME_NAZIAT = "سورۃ النازعات";
    private static final String ENGLISH_NAME_NAZIAT = "Surah Naziat";
    private static final String ARABIC_NAME_ABAS = "سورۃ عبس";
    private static final String ENGLISH_NAME_ABAS = "Surah Abas";
    private static final String ARABIC_NAME_TAKWIR = "سورۃ التکویر";
    private static final String ENGLISH_NAME_TAKWIR = "Surah Takwir";
    private static final String ARABIC_NAME_INFITAR = "سورۃ الانفطار";
    private static final String ENGLISH_NAME_INFITAR = "Surah Infitar";
    private static final String ARABIC_NAME_MUTAFFIFIN = "سورۃ المطففین";
    private static final String ENGLISH_NAME_MUTAFFIFIN = "Surah Mutaffifin";
    private static final String ARABIC_NAME_INSHIQAQ = "سورۃ الانشقاق";
    private static final String ENGLISH_NAME_INSHIQAQ = "Surah Inshiqaq";
    private static final String ARABIC_NAME_BUROOJ = "سورۃ البروج";
    private static final String ENGLISH_NAME_BUROOJ = "Surah Burooj";
    private static final String ARABIC_NAME_TARIQ = "سورۃ الطارق";
    private static final String ENGLISH_NAME_TARIQ = "Surah Tariq";
    private static final String ARABIC_NAME_AALA = "سورۃ الاعلی";
    private static final String ENGLISH_NAME_AALA = "Surah Aala";
    private static final String ARABIC_NAME_GHASHIYA = "سورۃ الغاشیۃ";
    private static final String ENGLISH_NAME_GHASHIYA = "Surah Ghashiya";
    private static final String ARABIC_NAME_FAJR = "سورۃ الفجر";
    private static final String ENGLISH_NAME_FAJR = "Surah Fajr";
    private static final String ARABIC_NAME_BALAD = "سورۃ البلد";
    private static final String ENGLISH_NAME_BALAD = "Surah Balad";
    private static final String ARABIC_NAME_SHAMS = "سورۃ الشمس";
    private static final String ENGLISH_NAME_SHAMS = "Surah Shams";
    private static final String ARABIC_NAME_LAIL = "سورۃ اللیل";
    private static final String ENGLISH_NAME_AL_LAIL = "Surah Al-Lail";
    private static final String ARABIC_NAME_DHUHA = "سورۃ الضحی";
    private static final String ENGLISH_NAME_DHUHA = "Surah Dhuha";
    private static final String ARABIC_NAME_INSHIRAH = "سورۃ الانشراح";
    private static final String ENGLISH_NAME_INSHIRAH = "Surah Inshirah";
    private static final String ARABIC_NAME_TEEN = "سورۃ التین";
    private static final String ENGLISH_NAME_TEEN = "Surah Teen";
    private static final String ARABIC_NAME_ALAQ = "سورۃ العلق";
    private static final String ENGLISH_NAME_ALAQ = "Surah Alaq";
    private static final String ARABIC_NAME_QADR = "سورۃ القدر";
    private static final String ENGLISH_NAME_QADR = "Surah Qadr";
    private static final String ARABIC_NAME_BAYYINAH = "سورۃ البینۃ";
    private static final String ENGLISH_NAME_BAYYINAH = "Surah Bayyinah";
    private static final String ARABIC_NAME_ZALZALAH = "سورۃ الزالزال";
    private static final String ENGLISH_NAME_ZALZALAH = "Surah Zalzalah";
    private static final String ARABIC_NAME_ADIYAT = "سورۃ العادیات";
    private static final String ENGLISH_NAME_ADIYAT = "Surah Adiyat";
    private static final String ARABIC_NAME_QARIAH = "سورۃ القاریۃ";
    private static final String ENGLISH_NAME_QARIAH = "Surah Qariah";
    private static final String ARABIC_NAME_TAKASUR = "سورۃ التکاثر";
    private static final String ENGLISH_NAME_TAKASUR = "Surah Takasur";
    private static final String ARABIC_NAME_ASR = "سورۃ العصر";
    private static final String ENGLISH_NAME_ASR = "Surah Asr";
    private static final String ARABIC_NAME_HUMAZAH = "سورۃ الھمزہ";
    private static final String ENGLISH_NAME_HUMAZAH = "Surah Humazah";
    private static final String ARABIC_NAME_FEEL = "سورۃ الفیل";
    private static final String ENGLISH_NAME_FEEL = "Surah Feel";
    private static final String ARABIC_NAME_QURAISH = "سورۃ قریش";
    private static final String ENGLISH_NAME_QURAISH = "Surah Quraish";
    private static final String ARABIC_NAME_MAUN = "سورۃ الماعون";
    private static final String ENGLISH_NAME_MAUN = "Surah Maun";
    private static final String ARABIC_NAME_KAUSAR = "سورۃ الکوثر";
    private static final String ENGLISH_NAME_KAUSAR = "Surah Kausar";
    private static final String ARABIC_NAME_KAFIROON = "سورۃ الکافرون";
    private static final String ENGLISH_NAME_KAFIROON = "Surah Kafiroon";
    private static final String ARABIC_NAME_NASR = "سورۃ النصر";
    private static final String ENGLISH_NAME_NASR = "Surah Nasr";
    private static final String ARABIC_NAME_LAHAB = "سورۃ اللھب";
    private static final String ENGLISH_NAME_LAHAB = "Surah Lahab";
    private static final String ARABIC_NAME_IKHLAS = "سورۃ الاخلاص";
    private static final String ENGLISH_NAME_IKHLAS = "Surah Ikhlas";
    private static final String ARABIC_NAME_FALAQ = "سورۃ الفلق";
    private static final String ENGLISH_NAME_FALAQ = "Surah Falaq";
    private static final String ARABIC_NAME_NAAS = "سورۃ الناس";
    /**
     * Last name pair, used by the surah 114 insert line that closes loadSurahs. Any surah appended
     * after this point would need a new pair here. It would also need a new audio constant, a new
     * insert line and a change to SURAH_COUNT; nothing links these automatically.
     */
    private static final String ENGLISH_NAME_NAAS = "Surah Naas";

    /**
     * Audio locations begin here, one private constant per surah. They share a fixed prefix and
     * the .mp3 suffix and differ only in the numeric file name, which is also the identifier
     * suffix. Each constant is used once, as the eighth constructor argument of one insert line.
     * The first one here goes with surah 1 and the numbers rise by one per surah. The exception is
     * the step from surah 70 to surah 71 described further down.
     */
    private static final String AUDIO_URL_FILE_34367 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34367.mp3";
    private static final String AUDIO_URL_FILE_34368 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34368.mp3";
    private static final String AUDIO_URL_FILE_34369 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34369.mp3";
    private static final String AUDIO_URL_FILE_34370 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34370.mp3";
    private static final String AUDIO_URL_FILE_34371 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34371.mp3";
    private static final String AUDIO_URL_FILE_34372 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34372.mp3";
    private static final String AUDIO_URL_FILE_34373 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34373.mp3";
    private static final String AUDIO_URL_FILE_34374 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34374.mp3";
    private static final String AUDIO_URL_FILE_34375 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34375.mp3";
    private static final String AUDIO_URL_FILE_34376 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34376.mp3";
    private static final String AUDIO_URL_FILE_34377 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34377.mp3";
    private static final String AUDIO_URL_FILE_34378 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34378.mp3";
    private static final String AUDIO_URL_FILE_34379 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34379.mp3";
    private static final String AUDIO_URL_FILE_34380 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34380.mp3";
    private static final String AUDIO_URL_FILE_34381 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34381.mp3";
    private static final String AUDIO_URL_FILE_34382 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34382.mp3";
    private static final String AUDIO_URL_FILE_34383 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34383.mp3";
    private static final String AUDIO_URL_FILE_34384 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34384.mp3";
    private static final String AUDIO_URL_FILE_34385 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34385.mp3";
    private static final String AUDIO_URL_FILE_34386 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34386.mp3";
    private static final String AUDIO_URL_FILE_34387 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34387.mp3";
    private static final String AUDIO_URL_FILE_34388 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34388.mp3";
    private static final String AUDIO_URL_FILE_34389 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34389.mp3";
    private static final String AUDIO_URL_FILE_34390 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34390.mp3";
    private static final String AUDIO_URL_FILE_34391 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34391.mp3";
    private static final String AUDIO_URL_FILE_34392 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34392.mp3";
    private static final String AUDIO_URL_FILE_34393 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34393.mp3";
    private static final String AUDIO_URL_FILE_34394 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34394.mp3";
    private static final String AUDIO_URL_FILE_34395 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34395.mp3";
    private static final String AUDIO_URL_FILE_34396 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34396.mp3";
    private static final String AUDIO_URL_FILE_34397 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34397.mp3";
    private static final String AUDIO_URL_FILE_34398 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34398.mp3";
    private static final String AUDIO_URL_FILE_34399 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34399.mp3";
    private static final String AUDIO_URL_FILE_34400 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34400.mp3";
    private static final String AUDIO_URL_FILE_34401 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34401.mp3";
    private static final String AUDIO_URL_FILE_34402 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34402.mp3";
    private static final String AUDIO_URL_FILE_34403 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34403.mp3";
    private static final String AUDIO_URL_FILE_34404 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34404.mp3";
    private static final String AUDIO_URL_FILE_34405 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34405.mp3";
    private static final String AUDIO_URL_FILE_34406 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34406.mp3";
    private static final String AUDIO_URL_FILE_34407 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34407.mp3";
    private static final String AUDIO_URL_FILE_34408 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34408.mp3";
    private static final String AUDIO_URL_FILE_34409 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34409.mp3";
    private static final String AUDIO_URL_FILE_34410 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34410.mp3";
    private static final String AUDIO_URL_FILE_34411 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34411.mp3";
    private static final String AUDIO_URL_FILE_34412 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34412.mp3";
    private static final String AUDIO_URL_FILE_34413 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34413.mp3";
    private static final String AUDIO_URL_FILE_34414 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34414.mp3";
    private static final String AUDIO_URL_FILE_34415 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34415.mp3";
    private static final String AUDIO_URL_FILE_34416 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34416.mp3";
    private static final String AUDIO_URL_FILE_34417 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34417.mp3";
    private static final String AUDIO_URL_FILE_34418 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34418.mp3";
    private static final String AUDIO_URL_FILE_34419 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34419.mp3";
    private static final String AUDIO_URL_FILE_34420 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34420.mp3";
    private static final String AUDIO_URL_FILE_34421 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34421.mp3";
    private static final String AUDIO_URL_FILE_34422 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34422.mp3";
    private static final String AUDIO_URL_FILE_34423 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34423.mp3";
    private static final String AUDIO_URL_FILE_34424 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34424.mp3";
    private static final String AUDIO_URL_FILE_34425 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34425.mp3";
    private static final String AUDIO_URL_FILE_34426 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34426.mp3";
    private static final String AUDIO_URL_FILE_34427 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34427.mp3";
    private static final String AUDIO_URL_FILE_34428 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34428.mp3";
    private static final String AUDIO_URL_FILE_34429 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34429.mp3";
    private static final String AUDIO_URL_FILE_34430 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34430.mp3";
    private static final String AUDIO_URL_FILE_34431 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34431.mp3";
    private static final String AUDIO_URL_FILE_34432 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34432.mp3";
    private static final String AUDIO_URL_FILE_34433 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34433.mp3";
    private static final String AUDIO_URL_FILE_34434 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34434.mp3";
    private static final String AUDIO_URL_FILE_34435 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34435.mp3";
    /**
     * Last constant of the first consecutive run, paired with surah 70. Surahs 1 through 70 all
     * use file number = surah + 34366. For example, surah 1 gives 1 + 34366 = 34367 and surah 70
     * gives 70 + 34366 = 34436. Code that derives a location from a surah number has to reproduce
     * this offset exactly for this range.
     */
    private static final String AUDIO_URL_FILE_34436 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34436.mp3";
    /**
     * The identifier sequence resumes at 34439 rather than 34437, and this constant belongs to
     * surah 71. From here to the end the offset is 34368: for example, 71 + 34368 = 34439 and 114
     * + 34368 = 34482. A single formula over all 114 surahs would give the wrong file from surah
     * 71 onward. That is why every location is spelled out as its own constant.
     */
    private static final String AUDIO_URL_FILE_34439 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34439.mp3";
    private static final String AUDIO_URL_FILE_34440 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34440.mp3";
    private static final String AUDIO_URL_FILE_34441 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34441.mp3";
    private static final String AUDIO_URL_FILE_34442 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34442.mp3";
    private static final String AUDIO_URL_FILE_34443 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34443.mp3";
    private static final String AUDIO_URL_FILE_34444 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34444.mp3";
    private static final String AUDIO_URL_FILE_34445 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34445.mp3";
    private static final String AUDIO_URL_FILE_34446 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34446.mp3";
    private static final String AUDIO_URL_FILE_34447 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34447.mp3";
    private static final String AUDIO_URL_FILE_34448 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34448.mp3";
    private static final String AUDIO_URL_FILE_34449 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34449.mp3";
    private static final String AUDIO_URL_FILE_34450 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34450.mp3";
    private static final String AUDIO_URL_FILE_34451 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34451.mp3";
    private static final String AUDIO_URL_FILE_34452 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34452.mp3";
    private static final String AUDIO_URL_FILE_34453 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34453.mp3";
    private static final String AUDIO_URL_FILE_34454 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34454.mp3";
    private static final String AUDIO_URL_FILE_34455 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34455.mp3";
    private static final String AUDIO_URL_FILE_34456 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34456.mp3";
    private static final String AUDIO_URL_FILE_34457 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34457.mp3";
    private static final String AUDIO_URL_FILE_34458 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34458.mp3";
    private static final String AUDIO_URL_FILE_34459 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34459.mp3";
    private static final String AUDIO_URL_FILE_34460 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34460.mp3";
    private static final String AUDIO_URL_FILE_34461 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34461.mp3";
    private static final String AUDIO_URL_FILE_34462 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34462.mp3";
    private static final String AUDIO_URL_FILE_34463 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34463.mp3";
    private static final String AUDIO_URL_FILE_34464 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34464.mp3";
    private static final String AUDIO_URL_FILE_34465 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34465.mp3";
    private static final String AUDIO_URL_FILE_34466 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34466.mp3";
    private static final String AUDIO_URL_FILE_34467 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34467.mp3";
    private static final String AUDIO_URL_FILE_34468 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34468.mp3";
    private static final String AUDIO_URL_FILE_34469 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34469.mp3";
    private static final String AUDIO_URL_FILE_34470 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34470.mp3";
    private static final String AUDIO_URL_FILE_34471 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34471.mp3";
    private static final String AUDIO_URL_FILE_34472 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34472.mp3";
    private static final String AUDIO_URL_FILE_34473 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34473.mp3";
    private static final String AUDIO_URL_FILE_34474 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34474.mp3";
    private static final String AUDIO_URL_FILE_34475 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34475.mp3";
    private static final String AUDIO_URL_FILE_34476 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34476.mp3";
    private static final String AUDIO_URL_FILE_34477 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34477.mp3";
    private static final String AUDIO_URL_FILE_34478 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34478.mp3";
    private static final String AUDIO_URL_FILE_34479 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34479.mp3";
    private static final String AUDIO_URL_FILE_34480 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34480.mp3";
    private static final String AUDIO_URL_FILE_34481 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34481.mp3";
    /**
     * Final audio constant, passed only by the surah 114 insert line. Together with the run that
     * starts at 34439 it makes 44 constants, which with the 70 in the first run gives 114, one per
     * insert line.
     */
    private static final String AUDIO_URL_FILE_34482 = "https://data2.dawateislami.net/download/tilawat-e-quran/ar/mp3/2015/34482.mp3";

    // ARABIC: تحميل جميع السور ولكل سورة ملف صوتي مستقل.
    public static void loadSurahs() {
        // Builds each entry in place with ten constructor arguments and hands it to insertAzkar
        // before building the next one. Rows are therefore submitted strictly from surah 1 to
        // surah 114. If an insert throws, the remaining lines never run and the rows already
        // submitted stay submitted, since there is no surrounding try or rollback here. Calling
        // the method again submits all 114 entries again. Whether that duplicates rows depends on
        // insertAzkar, which is not part of this class.
        AzkarDatabase.insertAzkar(new SurahEntry(1, 1, ENGLISH_NAME_FATIHA, ARABIC_NAME_FATIHA, "-", "-", "-", AUDIO_URL_FILE_34367, "-", "QAR"));
        // The argument layout is the same on every line. The surah number appears twice, followed
        // by the English name and the Arabic name. Then come three hyphen strings, the audio
        // constant, one more hyphen string and a fixed tag literal. For surah 2 this gives (2, 2,
        // English name, Arabic name, "-", "-", "-", 34368 location, "-", tag). Only the numbers,
        // both names and the audio constant change from line to line.
        AzkarDatabase.insertAzkar(new SurahEntry(2, 2, ENGLISH_NAME_BAQARAH, ARABIC_NAME_BAQARAH, "-", "-", "-", AUDIO_URL_FILE_34368, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(3, 3, ENGLISH_NAME_ALE_IMRAN, ARABIC_NAME_IMRAN, "-", "-", "-", AUDIO_URL_FILE_34369, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(4, 4, ENGLISH_NAME_NISA, ARABIC_NAME_NISA, "-", "-", "-", AUDIO_URL_FILE_34370, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(5, 5, ENGLISH_NAME_MAIDAH, ARABIC_NAME_MAIDAH, "-", "-", "-", AUDIO_URL_FILE_34371, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(6, 6, ENGLISH_NAME_ANAM, ARABIC_NAME_ANAM, "-", "-", "-", AUDIO_URL_FILE_34372, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(7, 7, ENGLISH_NAME_ARAF, ARABIC_NAME_ARAF, "-", "-", "-", AUDIO_URL_FILE_34373, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(8, 8, ENGLISH_NAME_ANFAL, ARABIC_NAME_ANFAL, "-", "-", "-", AUDIO_URL_FILE_34374, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(9, 9, ENGLISH_NAME_TAUBA, ARABIC_NAME_TAUBA, "-", "-", "-", AUDIO_URL_FILE_34375, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(10, 10, ENGLISH_NAME_YUNUS, ARABIC_NAME_YUNUS, "-", "-", "-", AUDIO_URL_FILE_34376, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(11, 11, ENGLISH_NAME_HUD, ARABIC_NAME_HUD, "-", "-", "-", AUDIO_URL_FILE_34377, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(12, 12, ENGLISH_NAME_YUSUF, ARABIC_NAME_YUSUF, "-", "-", "-", AUDIO_URL_FILE_34378, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(13, 13, ENGLISH_NAME_RAAD, ARABIC_NAME_RAAD, "-", "-", "-", AUDIO_URL_FILE_34379, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(14, 14, ENGLISH_NAME_IBRAHIM, ARABIC_NAME_IBRAHIM, "-", "-", "-", AUDIO_URL_FILE_34380, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(15, 15, ENGLISH_NAME_HIJR, ARABIC_NAME_HIJR, "-", "-", "-", AUDIO_URL_FILE_34381, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(16, 16, ENGLISH_NAME_NAHL, ARABIC_NAME_NAHL, "-", "-", "-", AUDIO_URL_FILE_34382, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(17, 17, ENGLISH_NAME_BANI_ISRAEL, ARABIC_NAME_BANI_ISRAEL, "-", "-", "-", AUDIO_URL_FILE_34383, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(18, 18, ENGLISH_NAME_KAHF, ARABIC_NAME_KAHF, "-", "-", "-", AUDIO_URL_FILE_34384, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(19, 19, ENGLISH_NAME_MARYAM, ARABIC_NAME_MARYAM, "-", "-", "-", AUDIO_URL_FILE_34385, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(20, 20, ENGLISH_NAME_TAHA, ARABIC_NAME_TAHA, "-", "-", "-", AUDIO_URL_FILE_34386, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(21, 21, ENGLISH_NAME_ANBIYA, ARABIC_NAME_ANBIYA, "-", "-", "-", AUDIO_URL_FILE_34387, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(22, 22, ENGLISH_NAME_HAJJ, ARABIC_NAME_HAJJ, "-", "-", "-", AUDIO_URL_FILE_34388, "-", "QAR"));
        // Uses the escaped Arabic constant for surah 23 and location 34389, which is 23 + 34366.
        // The value stored is the decoded text, not the escape sequence.
        AzkarDatabase.insertAzkar(new SurahEntry(23, 23, ENGLISH_NAME_MUMINOON, ARABIC_NAME_MUMINOON, "-", "-", "-", AUDIO_URL_FILE_34389, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(24, 24, ENGLISH_NAME_NOOR, ARABIC_NAME_NOOR, "-", "-", "-", AUDIO_URL_FILE_34390, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(25, 25, ENGLISH_NAME_FURQAN, ARABIC_NAME_FURQAN, "-", "-", "-", AUDIO_URL_FILE_34391, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(26, 26, ENGLISH_NAME_ASH_SHUARA, ARABIC_NAME_SHUARA, "-", "-", "-", AUDIO_URL_FILE_34392, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(27, 27, ENGLISH_NAME_NAML, ARABIC_NAME_NAML, "-", "-", "-", AUDIO_URL_FILE_34393, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(28, 28, ENGLISH_NAME_QASAS, ARABIC_NAME_QASAS, "-", "-", "-", AUDIO_URL_FILE_34394, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(29, 29, ENGLISH_NAME_ANKABUT, ARABIC_NAME_ANKABUT, "-", "-", "-", AUDIO_URL_FILE_34395, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(30, 30, ENGLISH_NAME_ROOM, ARABIC_NAME_RUM, "-", "-", "-", AUDIO_URL_FILE_34396, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(31, 31, ENGLISH_NAME_LUQMAN, ARABIC_NAME_LUQMAN, "-", "-", "-", AUDIO_URL_FILE_34397, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(32, 32, ENGLISH_NAME_SAJDAH, ARABIC_NAME_SAJDAH, "-", "-", "-", AUDIO_URL_FILE_34398, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(33, 33, ENGLISH_NAME_AHZAB, ARABIC_NAME_AHZAB, "-", "-", "-", AUDIO_URL_FILE_34399, "-", "QAR"));
        // Surah 34 takes the other escaped Arabic constant and location 34400, which is 34 +
        // 34366, still within the first offset range.
        AzkarDatabase.insertAzkar(new SurahEntry(34, 34, ENGLISH_NAME_SABA, ARABIC_NAME_SABA, "-", "-", "-", AUDIO_URL_FILE_34400, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(35, 35, ENGLISH_NAME_FATIR, ARABIC_NAME_FATIR, "-", "-", "-", AUDIO_URL_FILE_34401, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(36, 36, ENGLISH_NAME_YASEEN, ARABIC_NAME_YASEEN, "-", "-", "-", AUDIO_URL_FILE_34402, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(37, 37, ENGLISH_NAME_SAFFAT, ARABIC_NAME_SAFFAT, "-", "-", "-", AUDIO_URL_FILE_34403, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(38, 38, ENGLISH_NAME_SAD, ARABIC_NAME_SAD, "-", "-", "-", AUDIO_URL_FILE_34404, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(39, 39, ENGLISH_NAME_ZUMAR, ARABIC_NAME_ZUMAR, "-", "-", "-", AUDIO_URL_FILE_34405, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(40, 40, ENGLISH_NAME_MOMIN, ARABIC_NAME_MOMIN, "-", "-", "-", AUDIO_URL_FILE_34406, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(41, 41, ENGLISH_NAME_HAA_MEEM_SAJDAH, ARABIC_NAME_HAA_MEEM_SAJDAH, "-", "-", "-", AUDIO_URL_FILE_34407, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(42, 42, ENGLISH_NAME_ASH_SHURA, ARABIC_NAME_SHURA, "-", "-", "-", AUDIO_URL_FILE_34408, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(43, 43, ENGLISH_NAME_ZUKHRUF, ARABIC_NAME_ZUKHRUF, "-", "-", "-", AUDIO_URL_FILE_34409, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(44, 44, ENGLISH_NAME_DUKHAN, ARABIC_NAME_DUKHAN, "-", "-", "-", AUDIO_URL_FILE_34410, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(45, 45, ENGLISH_NAME_JATHIYA, ARABIC_NAME_JATHIYA, "-", "-", "-", AUDIO_URL_FILE_34411, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(46, 46, ENGLISH_NAME_AHQAF, ARABIC_NAME_AHQAF, "-", "-", "-", AUDIO_URL_FILE_34412, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(47, 47, ENGLISH_NAME_MUHAMMAD, ARABIC_NAME_MUHAMMAD, "-", "-", "-", AUDIO_URL_FILE_34413, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(48, 48, ENGLISH_NAME_AL_FATH, ARABIC_NAME_FATH, "-", "-", "-", AUDIO_URL_FILE_34414, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(49, 49, ENGLISH_NAME_HUJURAT, ARABIC_NAME_HUJURAT, "-", "-", "-", AUDIO_URL_FILE_34415, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(50, 50, ENGLISH_NAME_QAF, ARABIC_NAME_QAF, "-", "-", "-", AUDIO_URL_FILE_34416, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(51, 51, ENGLISH_NAME_ZARIYAT, ARABIC_NAME_ZARIYAT, "-", "-", "-", AUDIO_URL_FILE_34417, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(52, 52, ENGLISH_NAME_AT_TUR, ARABIC_NAME_TUR, "-", "-", "-", AUDIO_URL_FILE_34418, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(53, 53, ENGLISH_NAME_AN_NAJM, ARABIC_NAME_NAJM, "-", "-", "-", AUDIO_URL_FILE_34419, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(54, 54, ENGLISH_NAME_QAMAR, ARABIC_NAME_QAMAR, "-", "-", "-", AUDIO_URL_FILE_34420, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(55, 55, ENGLISH_NAME_AL_RAHMAN, ARABIC_NAME_RAHMAN, "-", "-", "-", AUDIO_URL_FILE_34421, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(56, 56, ENGLISH_NAME_WAQIAH, ARABIC_NAME_WAQIAH, "-", "-", "-", AUDIO_URL_FILE_34422, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(57, 57, ENGLISH_NAME_HADID, ARABIC_NAME_HADID, "-", "-", "-", AUDIO_URL_FILE_34423, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(58, 58, ENGLISH_NAME_MUJADILA, ARABIC_NAME_MUJADILA, "-", "-", "-", AUDIO_URL_FILE_34424, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(59, 59, ENGLISH_NAME_HASHR, ARABIC_NAME_HASHR, "-", "-", "-", AUDIO_URL_FILE_34425, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(60, 60, ENGLISH_NAME_MUMTAHINA, ARABIC_NAME_MUMTAHINA, "-", "-", "-", AUDIO_URL_FILE_34426, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(61, 61, ENGLISH_NAME_AS_SAFF, ARABIC_NAME_SAFF, "-", "-", "-", AUDIO_URL_FILE_34427, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(62, 62, ENGLISH_NAME_JUMA, ARABIC_NAME_JUMA, "-", "-", "-", AUDIO_URL_FILE_34428, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(63, 63, ENGLISH_NAME_MUNAFIQOON, ARABIC_NAME_MUNAFIQOON, "-", "-", "-", AUDIO_URL_FILE_34429, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(64, 64, ENGLISH_NAME_TAGHABUN, ARABIC_NAME_TAGHABUN, "-", "-", "-", AUDIO_URL_FILE_34430, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(65, 65, ENGLISH_NAME_AT_TALAQ, ARABIC_NAME_TALAQ, "-", "-", "-", AUDIO_URL_FILE_34431, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(66, 66, ENGLISH_NAME_TAHREEM, ARABIC_NAME_TAHREEM, "-", "-", "-", AUDIO_URL_FILE_34432, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(67, 67, ENGLISH_NAME_MULK, ARABIC_NAME_MULK, "-", "-", "-", AUDIO_URL_FILE_34433, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(68, 68, ENGLISH_NAME_QALAM, ARABIC_NAME_QALAM, "-", "-", "-", AUDIO_URL_FILE_34434, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(69, 69, ENGLISH_NAME_HAQQAH, ARABIC_NAME_HAQQAH, "-", "-", "-", AUDIO_URL_FILE_34435, "-", "QAR"));
        // Last line that follows the 34366 offset: 70 + 34366 = 34436. Inserting a line before
        // this one without renumbering would shift every later surah number away from its name and
        // audio constant.
        AzkarDatabase.insertAzkar(new SurahEntry(70, 70, ENGLISH_NAME_MAARIJ, ARABIC_NAME_MAARIJ, "-", "-", "-", AUDIO_URL_FILE_34436, "-", "QAR"));
        // First line on the second offset: surah 71 uses location 34439, which is 71 + 34368. The
        // numeric pattern breaks here while the surah numbers continue in steps of one. Anyone
        // generating these lines from a loop must switch offsets at exactly this surah.
        AzkarDatabase.insertAzkar(new SurahEntry(71, 71, ENGLISH_NAME_NOOH, ARABIC_NAME_NOOH, "-", "-", "-", AUDIO_URL_FILE_34439, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(72, 72, ENGLISH_NAME_JINN, ARABIC_NAME_JINN, "-", "-", "-", AUDIO_URL_FILE_34440, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(73, 73, ENGLISH_NAME_MUZZAMMIL, ARABIC_NAME_MUZZAMMIL, "-", "-", "-", AUDIO_URL_FILE_34441, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(74, 74, ENGLISH_NAME_MUDDASSIR, ARABIC_NAME_MUDDASSIR, "-", "-", "-", AUDIO_URL_FILE_34442, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(75, 75, ENGLISH_NAME_QIYAMAH, ARABIC_NAME_QIYAMAH, "-", "-", "-", AUDIO_URL_FILE_34443, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(76, 76, ENGLISH_NAME_AL_DAHAR, ARABIC_NAME_DAHR, "-", "-", "-", AUDIO_URL_FILE_34444, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(77, 77, ENGLISH_NAME_MURSALAT, ARABIC_NAME_MURSALAT, "-", "-", "-", AUDIO_URL_FILE_34445, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(78, 78, ENGLISH_NAME_NABA, ARABIC_NAME_NABA, "-", "-", "-", AUDIO_URL_FILE_34446, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(79, 79, ENGLISH_NAME_NAZIAT, ARABIC_NAME_NAZIAT, "-", "-", "-", AUDIO_URL_FILE_34447, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(80, 80, ENGLISH_NAME_ABAS, ARABIC_NAME_ABAS, "-", "-", "-", AUDIO_URL_FILE_34448, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(81, 81, ENGLISH_NAME_TAKWIR, ARABIC_NAME_TAKWIR, "-", "-", "-", AUDIO_URL_FILE_34449, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(82, 82, ENGLISH_NAME_INFITAR, ARABIC_NAME_INFITAR, "-", "-", "-", AUDIO_URL_FILE_34450, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(83, 83, ENGLISH_NAME_MUTAFFIFIN, ARABIC_NAME_MUTAFFIFIN, "-", "-", "-", AUDIO_URL_FILE_34451, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(84, 84, ENGLISH_NAME_INSHIQAQ, ARABIC_NAME_INSHIQAQ, "-", "-", "-", AUDIO_URL_FILE_34452, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(85, 85, ENGLISH_NAME_BUROOJ, ARABIC_NAME_BUROOJ, "-", "-", "-", AUDIO_URL_FILE_34453, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(86, 86, ENGLISH_NAME_TARIQ, ARABIC_NAME_TARIQ, "-", "-", "-", AUDIO_URL_FILE_34454, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(87, 87, ENGLISH_NAME_AALA, ARABIC_NAME_AALA, "-", "-", "-", AUDIO_URL_FILE_34455, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(88, 88, ENGLISH_NAME_GHASHIYA, ARABIC_NAME_GHASHIYA, "-", "-", "-", AUDIO_URL_FILE_34456, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(89, 89, ENGLISH_NAME_FAJR, ARABIC_NAME_FAJR, "-", "-", "-", AUDIO_URL_FILE_34457, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(90, 90, ENGLISH_NAME_BALAD, ARABIC_NAME_BALAD, "-", "-", "-", AUDIO_URL_FILE_34458, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(91, 91, ENGLISH_NAME_SHAMS, ARABIC_NAME_SHAMS, "-", "-", "-", AUDIO_URL_FILE_34459, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(92, 92, ENGLISH_NAME_AL_LAIL, ARABIC_NAME_LAIL, "-", "-", "-", AUDIO_URL_FILE_34460, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(93, 93, ENGLISH_NAME_DHUHA, ARABIC_NAME_DHUHA, "-", "-", "-", AUDIO_URL_FILE_34461, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(94, 94, ENGLISH_NAME_INSHIRAH, ARABIC_NAME_INSHIRAH, "-", "-", "-", AUDIO_URL_FILE_34462, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(95, 95, ENGLISH_NAME_TEEN, ARABIC_NAME_TEEN, "-", "-", "-", AUDIO_URL_FILE_34463, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(96, 96, ENGLISH_NAME_ALAQ, ARABIC_NAME_ALAQ, "-", "-", "-", AUDIO_URL_FILE_34464, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(97, 97, ENGLISH_NAME_QADR, ARABIC_NAME_QADR, "-", "-", "-", AUDIO_URL_FILE_34465, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(98, 98, ENGLISH_NAME_BAYYINAH, ARABIC_NAME_BAYYINAH, "-", "-", "-", AUDIO_URL_FILE_34466, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(99, 99, ENGLISH_NAME_ZALZALAH, ARABIC_NAME_ZALZALAH, "-", "-", "-", AUDIO_URL_FILE_34467, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(100, 100, ENGLISH_NAME_ADIYAT, ARABIC_NAME_ADIYAT, "-", "-", "-", AUDIO_URL_FILE_34468, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(101, 101, ENGLISH_NAME_QARIAH, ARABIC_NAME_QARIAH, "-", "-", "-", AUDIO_URL_FILE_34469, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(102, 102, ENGLISH_NAME_TAKASUR, ARABIC_NAME_TAKASUR, "-", "-", "-", AUDIO_URL_FILE_34470, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(103, 103, ENGLISH_NAME_ASR, ARABIC_NAME_ASR, "-", "-", "-", AUDIO_URL_FILE_34471, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(104, 104, ENGLISH_NAME_HUMAZAH, ARABIC_NAME_HUMAZAH, "-", "-", "-", AUDIO_URL_FILE_34472, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(105, 105, ENGLISH_NAME_FEEL, ARABIC_NAME_FEEL, "-", "-", "-", AUDIO_URL_FILE_34473, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(106, 106, ENGLISH_NAME_QURAISH, ARABIC_NAME_QURAISH, "-", "-", "-", AUDIO_URL_FILE_34474, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(107, 107, ENGLISH_NAME_MAUN, ARABIC_NAME_MAUN, "-", "-", "-", AUDIO_URL_FILE_34475, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(108, 108, ENGLISH_NAME_KAUSAR, ARABIC_NAME_KAUSAR, "-", "-", "-", AUDIO_URL_FILE_34476, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(109, 109, ENGLISH_NAME_KAFIROON, ARABIC_NAME_KAFIROON, "-", "-", "-", AUDIO_URL_FILE_34477, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(110, 110, ENGLISH_NAME_NASR, ARABIC_NAME_NASR, "-", "-", "-", AUDIO_URL_FILE_34478, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(111, 111, ENGLISH_NAME_LAHAB, ARABIC_NAME_LAHAB, "-", "-", "-", AUDIO_URL_FILE_34479, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(112, 112, ENGLISH_NAME_IKHLAS, ARABIC_NAME_IKHLAS, "-", "-", "-", AUDIO_URL_FILE_34480, "-", "QAR"));
        AzkarDatabase.insertAzkar(new SurahEntry(113, 113, ENGLISH_NAME_FALAQ, ARABIC_NAME_FALAQ, "-", "-", "-", AUDIO_URL_FILE_34481, "-", "QAR"));
        // Closing insert, for surah 114, using location 34482 (114 + 34368). This is the 114th
        // call, matching SURAH_COUNT only by coincidence of editing, since neither value is
        // checked against the other. Nothing runs after it, so the method returns as soon as this
        // insert returns.
        AzkarDatabase.insertAzkar(new SurahEntry(114, 114, ENGLISH_NAME_NAAS, ARABIC_NAME_NAAS, "-", "-", "-", AUDIO_URL_FILE_34482, "-", "QAR"));
    }

    /**
     * Returns the stored constant without touching AzkarDatabase. The result is the same whether
     * or not loadSurahs has run, and whether or not it ran several times. A caller that needs the
     * number of rows actually stored must ask the database. This method only reports how many
     * entries the catalog is written to contain.
     */
    public static int getSurahCount() {
        // Returns 114 on every call, with no side effects and no ordering requirement relative to
        // loadSurahs.
        return SURAH_COUNT;
    }
}
