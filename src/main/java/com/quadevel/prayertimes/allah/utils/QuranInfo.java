/*
 * The 114 chapters as static constants, in the order and with the values of the array_SURA_*
 * resources of res/values/arrays.xml (for code without a Context, such as FragmentQuran's list).
 */
package com.quadevel.prayertimes.allah.utils;

/**
 * Holds only static data: final, and its one constructor is private, so it is never instantiated
 * or subclassed. The four arrays run in parallel, one entry per chapter in reading order, so index
 * i is chapter i + 1 in each. For example, index 1 gives "Al-Baqara", "The Cow", "البقرة" and 286
 * ayahs. Any edit must keep all four in step.
 */
public final class QuranInfo {

    /**
     * Private so that no instance is made; the arrays are read directly as QuranInfo.SURA_NAMES
     * and so on.
     */
    private QuranInfo() {
    }

    /** Chapter names, "Al-Fatiha" .. "An-Naas" (array_SURA_NAMES). */
    public static final String[] SURA_NAMES = {
            "Al-Fatiha", "Al-Baqara", "Aal-i-Imraan", "An-Nisaa", "Al-Maaida", "Al-An'aam",
            "Al-A'raaf", "Al-Anfaal", "At-Tawba", "Yunus", "Hud", "Yusuf",
            "Ar-Ra'd", "Ibrahim", "Al-Hijr", "An-Nahl", "Al-Israa", "Al-Kahf",
            "Maryam", "Taa-Haa", "Al-Anbiyaa", "Al-Hajj", "Al-Muminoon", "An-Noor",
            "Al-Furqaan", "Ash-Shu'araa", "An-Naml", "Al-Qasas", "Al-Ankaboot", "Ar-Room",
            "Luqman", "As-Sajda", "Al-Ahzaab", "Saba", "Faatir", "Yaseen",
            "As-Saaffaat", "Saad", "Az-Zumar", "Ghafir", "Fussilat", "Ash-Shura",
            "Az-Zukhruf", "Ad-Dukhaan", "Al-Jaathiya", "Al-Ahqaf", "Muhammad", "Al-Fath",
            "Al-Hujuraat", "Qaaf", "Adh-Dhaariyat", "At-Tur", "An-Najm", "Al-Qamar",
            "Ar-Rahmaan", "Al-Waaqia", "Al-Hadid", "Al-Mujaadila", "Al-Hashr", "Al-Mumtahana",
            "As-Saff", "Al-Jumu'a", "Al-Munaafiqoon", "At-Taghaabun", "At-Talaaq", "At-Tahrim",
            "Al-Mulk", "Al-Qalam", "Al-Haaqqa", "Al-Ma'aarij", "Nooh", "Al-Jinn",
            "Al-Muzzammil", "Al-Muddaththir", "Al-Qiyaama", "Al-Insaan", "Al-Mursalaat", "An-Naba",
            "An-Naazi'aat", "Abasa", "At-Takwir", "Al-Infitaar", "Al-Mutaffifin", "Al-Inshiqaaq",
            "Al-Burooj", "At-Taariq", "Al-A'laa", "Al-Ghaashiya", "Al-Fajr", "Al-Balad",
            "Ash-Shams", "Al-Lail", "Ad-Dhuhaa", "Ash-Sharh", "At-Tin", "Al-Alaq",
            "Al-Qadr", "Al-Bayyina", "Az-Zalzala", "Al-Aadiyaat", "Al-Qaari'a", "At-Takaathur",
            "Al-Asr", "Al-Humaza", "Al-Fil", "Quraish", "Al-Maa'un", "Al-Kawthar",
            "Al-Kaafiroon", "An-Nasr", "Al-Masad", "Al-Ikhlaas", "Al-Falaq", "An-Naas",
    };

    /** English meanings of the names (array_SURA_DESC). */
    public static final String[] SURA_DESC = {
            "The Opening", "The Cow", "The Family of Imraan", "The Women", "The Table Spread", "The Cattle",
            "The Heights", "The Spoils of War", "The Repentance", "Jonah", "Hud", "Joseph",
            "The Thunder", "Abraham", "The Rocky Tract", "The Bee", "The Night Journey", "The Cave",
            "Mary", "Taa-Haa", "The Prophets", "The Pilgrimage", "The Believers", "The Light",
            "The Criterion", "The Poets", "The Ant", "The Stories", "The Spider", "The Romans",
            "Luqman", "The Prostration", "The Confederates", "Sheba", "The Originator", "Yaseen",
            "Those Ranged in Ranks", "The Letter Saad", "The Groups", "The Forgiver", "Explained in Detail", "The Consultation",
            "The Ornaments of Gold", "The Smoke", "The Kneeling", "The Sand Dunes", "Muhammad", "The Victory",
            "The Private Apartments", "The Letter Qaaf", "The Winnowing Winds", "The Mount", "The Star", "The Moon",
            "The Most Merciful", "The Inevitable Event", "The Iron", "The Pleading Woman", "The Gathering", "The Woman Examined",
            "The Ranks", "Friday", "The Hypocrites", "The Mutual Loss and Gain", "The Divorce", "The Prohibition",
            "The Dominion", "The Pen", "The Inevitable Reality", "The Ascending Stairways", "Noah", "The Jinn",
            "The Enwrapped One", "The Cloaked One", "The Resurrection", "Man", "Those Sent Forth", "The Great News",
            "Those Who Pull Out", "He Frowned", "The Folding Up", "The Cleaving", "The Defrauders", "The Splitting Asunder",
            "The Constellations", "The Night Comer", "The Most High", "The Overwhelming Event", "The Dawn", "The City",
            "The Sun", "The Night", "The Morning Brightness", "The Relief", "The Fig", "The Clinging Clot",
            "The Night of Decree", "The Clear Evidence", "The Earthquake", "The Courser", "The Striking Calamity", "The Rivalry in Increase",
            "The Time", "The Slanderer", "The Elephant", "Quraish", "Small Kindnesses", "The Abundance",
            "The Disbelievers", "The Divine Help", "The Palm Fiber", "The Sincerity", "The Daybreak", "Mankind",
    };

    /** Arabic names (array_SURA_NAMES_AR). */
    public static final String[] SURA_NAMES_AR = {
            "الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام",
            "الأعراف", "الأنفال", "التوبة", "يونس", "هود", "يوسف",
            "الرعد", "إبراهيم", "الحجر", "النحل", "الإسراء", "الكهف",
            "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
            "الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم",
            "لقمان", "السجدة", "الأحزاب", "سبأ", "فاطر", "يس",
            "الصافات", "ص", "الزمر", "غافر", "فصلت", "الشورى",
            "الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح",
            "الحجرات", "ق", "الذاريات", "الطور", "النجم", "القمر",
            "الرحمن", "الواقعة", "الحديد", "المجادلة", "الحشر", "الممتحنة",
            "الصف", "الجمعة", "المنافقون", "التغابن", "الطلاق", "التحريم",
            "الملك", "القلم", "الحاقة", "المعارج", "نوح", "الجن",
            "المزمل", "المدثر", "القيامة", "الإنسان", "المرسلات", "النبأ",
            "النازعات", "عبس", "التكوير", "الانفطار", "المطففين", "الانشقاق",
            "البروج", "الطارق", "الأعلى", "الغاشية", "الفجر", "البلد",
            "الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق",
            "القدر", "البينة", "الزلزلة", "العاديات", "القارعة", "التكاثر",
            "العصر", "الهمزة", "الفيل", "قريش", "الماعون", "الكوثر",
            "الكافرون", "النصر", "المسد", "الإخلاص", "الفلق", "الناس",
    };

    /** Ayah counts, 6236 in all (array_SURA_NUM_AYAHS). */
    public static final int[] SURA_NUM_AYAHS = {
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98,
            135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88,
            75, 85, 54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29,
            22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31,
            50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8,
            19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6,
    };
}
