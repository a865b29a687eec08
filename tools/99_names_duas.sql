-- Source of src/main/assets/databases/99_names_duas.db, the database FragmentNames and FragmentDua
-- read through database/Database.java (SQLiteAssetHelper, version 1). Build the .db with
--     python3 tools/names_duas_db.py
-- then run tools/placeholders.py to make the sound/, images/ and dua/ assets named by `name`.
--
-- The queries name their columns without a table (Database.java), so a column may stand in only
-- one table of each join: `name` in names/duas, the language_* columns in the phonetics tables.
--   names + phonetics_names: 100 rows (id 1 = Allah, ids 2..100 = the 99 names); FragmentNames
--     steps through list indexes 0..99. language_eu = transliteration, language_en = meaning,
--     language_ar = Arabic (not read by the app: the Arabic shows in the image).
--   duas + phonetics_duas: the ids the app asks for, 1,3,5,7,8,9,10,11, in the order of the
--     titles in FragmentDua. language_ar = Arabic, language_eu = pronunciation, language_en =
--     translation.
-- `name` is the stem of the asset files: lower case, letters, digits and _ only, unique.

PRAGMA user_version = 1;

CREATE TABLE names (id INTEGER PRIMARY KEY, name TEXT NOT NULL UNIQUE);
CREATE TABLE phonetics_names (id INTEGER PRIMARY KEY, language_en TEXT NOT NULL, language_eu TEXT NOT NULL, language_ar TEXT NOT NULL);
CREATE TABLE duas (id INTEGER PRIMARY KEY, name TEXT NOT NULL UNIQUE);
CREATE TABLE phonetics_duas (id INTEGER PRIMARY KEY, language_en TEXT NOT NULL, language_eu TEXT NOT NULL, language_ar TEXT NOT NULL);

-- id | asset stem
INSERT INTO names VALUES (1, 'allah');
INSERT INTO names VALUES (2, 'ar_rahman');
INSERT INTO names VALUES (3, 'ar_raheem');
INSERT INTO names VALUES (4, 'al_malik');
INSERT INTO names VALUES (5, 'al_quddus');
INSERT INTO names VALUES (6, 'as_salam');
INSERT INTO names VALUES (7, 'al_mumin');
INSERT INTO names VALUES (8, 'al_muhaymin');
INSERT INTO names VALUES (9, 'al_aziz');
INSERT INTO names VALUES (10, 'al_jabbar');
INSERT INTO names VALUES (11, 'al_mutakabbir');
INSERT INTO names VALUES (12, 'al_khaliq');
INSERT INTO names VALUES (13, 'al_bari');
INSERT INTO names VALUES (14, 'al_musawwir');
INSERT INTO names VALUES (15, 'al_ghaffar');
INSERT INTO names VALUES (16, 'al_qahhar');
INSERT INTO names VALUES (17, 'al_wahhab');
INSERT INTO names VALUES (18, 'ar_razzaq');
INSERT INTO names VALUES (19, 'al_fattah');
INSERT INTO names VALUES (20, 'al_alim');
INSERT INTO names VALUES (21, 'al_qabid');
INSERT INTO names VALUES (22, 'al_basit');
INSERT INTO names VALUES (23, 'al_khafid');
INSERT INTO names VALUES (24, 'ar_rafi');
INSERT INTO names VALUES (25, 'al_muizz');
INSERT INTO names VALUES (26, 'al_mudhill');
INSERT INTO names VALUES (27, 'as_sami');
INSERT INTO names VALUES (28, 'al_basir');
INSERT INTO names VALUES (29, 'al_hakam');
INSERT INTO names VALUES (30, 'al_adl');
INSERT INTO names VALUES (31, 'al_latif');
INSERT INTO names VALUES (32, 'al_khabir');
INSERT INTO names VALUES (33, 'al_halim');
INSERT INTO names VALUES (34, 'al_azim');
INSERT INTO names VALUES (35, 'al_ghafur');
INSERT INTO names VALUES (36, 'ash_shakur');
INSERT INTO names VALUES (37, 'al_aliyy');
INSERT INTO names VALUES (38, 'al_kabir');
INSERT INTO names VALUES (39, 'al_hafiz');
INSERT INTO names VALUES (40, 'al_muqit');
INSERT INTO names VALUES (41, 'al_hasib');
INSERT INTO names VALUES (42, 'al_jalil');
INSERT INTO names VALUES (43, 'al_karim');
INSERT INTO names VALUES (44, 'ar_raqib');
INSERT INTO names VALUES (45, 'al_mujib');
INSERT INTO names VALUES (46, 'al_wasi');
INSERT INTO names VALUES (47, 'al_hakim');
INSERT INTO names VALUES (48, 'al_wadud');
INSERT INTO names VALUES (49, 'al_majeed');
INSERT INTO names VALUES (50, 'al_baith');
INSERT INTO names VALUES (51, 'ash_shahid');
INSERT INTO names VALUES (52, 'al_haqq');
INSERT INTO names VALUES (53, 'al_wakil');
INSERT INTO names VALUES (54, 'al_qawiyy');
INSERT INTO names VALUES (55, 'al_matin');
INSERT INTO names VALUES (56, 'al_waliyy');
INSERT INTO names VALUES (57, 'al_hamid');
INSERT INTO names VALUES (58, 'al_muhsi');
INSERT INTO names VALUES (59, 'al_mubdi');
INSERT INTO names VALUES (60, 'al_muid');
INSERT INTO names VALUES (61, 'al_muhyi');
INSERT INTO names VALUES (62, 'al_mumit');
INSERT INTO names VALUES (63, 'al_hayy');
INSERT INTO names VALUES (64, 'al_qayyum');
INSERT INTO names VALUES (65, 'al_wajid');
INSERT INTO names VALUES (66, 'al_maajid');
INSERT INTO names VALUES (67, 'al_wahid');
INSERT INTO names VALUES (68, 'al_ahad');
INSERT INTO names VALUES (69, 'as_samad');
INSERT INTO names VALUES (70, 'al_qadir');
INSERT INTO names VALUES (71, 'al_muqtadir');
INSERT INTO names VALUES (72, 'al_muqaddim');
INSERT INTO names VALUES (73, 'al_muakhkhir');
INSERT INTO names VALUES (74, 'al_awwal');
INSERT INTO names VALUES (75, 'al_akhir');
INSERT INTO names VALUES (76, 'az_zahir');
INSERT INTO names VALUES (77, 'al_batin');
INSERT INTO names VALUES (78, 'al_wali');
INSERT INTO names VALUES (79, 'al_mutaali');
INSERT INTO names VALUES (80, 'al_barr');
INSERT INTO names VALUES (81, 'at_tawwab');
INSERT INTO names VALUES (82, 'al_muntaqim');
INSERT INTO names VALUES (83, 'al_afuww');
INSERT INTO names VALUES (84, 'ar_rauf');
INSERT INTO names VALUES (85, 'malik_ul_mulk');
INSERT INTO names VALUES (86, 'dhul_jalali_wal_ikram');
INSERT INTO names VALUES (87, 'al_muqsit');
INSERT INTO names VALUES (88, 'al_jami');
INSERT INTO names VALUES (89, 'al_ghaniyy');
INSERT INTO names VALUES (90, 'al_mughni');
INSERT INTO names VALUES (91, 'al_mani');
INSERT INTO names VALUES (92, 'ad_darr');
INSERT INTO names VALUES (93, 'an_nafi');
INSERT INTO names VALUES (94, 'an_nur');
INSERT INTO names VALUES (95, 'al_hadi');
INSERT INTO names VALUES (96, 'al_badi');
INSERT INTO names VALUES (97, 'al_baqi');
INSERT INTO names VALUES (98, 'al_warith');
INSERT INTO names VALUES (99, 'ar_rashid');
INSERT INTO names VALUES (100, 'as_sabur');

-- id | meaning | transliteration | Arabic
INSERT INTO phonetics_names VALUES (1, 'God, the name that gathers all the others', 'Allah', 'الله');
INSERT INTO phonetics_names VALUES (2, 'The Most Gracious', 'Ar-Rahman', 'الرحمن');
INSERT INTO phonetics_names VALUES (3, 'The Most Merciful', 'Ar-Raheem', 'الرحيم');
INSERT INTO phonetics_names VALUES (4, 'The King, the Sovereign', 'Al-Malik', 'الملك');
INSERT INTO phonetics_names VALUES (5, 'The Most Holy', 'Al-Quddus', 'القدوس');
INSERT INTO phonetics_names VALUES (6, 'The Source of Peace', 'As-Salam', 'السلام');
INSERT INTO phonetics_names VALUES (7, 'The Giver of Security', 'Al-Mu''min', 'المؤمن');
INSERT INTO phonetics_names VALUES (8, 'The Guardian', 'Al-Muhaymin', 'المهيمن');
INSERT INTO phonetics_names VALUES (9, 'The Almighty', 'Al-Aziz', 'العزيز');
INSERT INTO phonetics_names VALUES (10, 'The Compeller', 'Al-Jabbar', 'الجبار');
INSERT INTO phonetics_names VALUES (11, 'The Supreme in Greatness', 'Al-Mutakabbir', 'المتكبر');
INSERT INTO phonetics_names VALUES (12, 'The Creator', 'Al-Khaliq', 'الخالق');
INSERT INTO phonetics_names VALUES (13, 'The Maker', 'Al-Bari', 'البارئ');
INSERT INTO phonetics_names VALUES (14, 'The Fashioner of Forms', 'Al-Musawwir', 'المصور');
INSERT INTO phonetics_names VALUES (15, 'The Ever-Forgiving', 'Al-Ghaffar', 'الغفار');
INSERT INTO phonetics_names VALUES (16, 'The Subduer', 'Al-Qahhar', 'القهار');
INSERT INTO phonetics_names VALUES (17, 'The Bestower', 'Al-Wahhab', 'الوهاب');
INSERT INTO phonetics_names VALUES (18, 'The Provider', 'Ar-Razzaq', 'الرزاق');
INSERT INTO phonetics_names VALUES (19, 'The Opener', 'Al-Fattah', 'الفتاح');
INSERT INTO phonetics_names VALUES (20, 'The All-Knowing', 'Al-Alim', 'العليم');
INSERT INTO phonetics_names VALUES (21, 'The Withholder', 'Al-Qabid', 'القابض');
INSERT INTO phonetics_names VALUES (22, 'The Extender', 'Al-Basit', 'الباسط');
INSERT INTO phonetics_names VALUES (23, 'The Abaser', 'Al-Khafid', 'الخافض');
INSERT INTO phonetics_names VALUES (24, 'The Exalter', 'Ar-Rafi', 'الرافع');
INSERT INTO phonetics_names VALUES (25, 'The Giver of Honour', 'Al-Mu''izz', 'المعز');
INSERT INTO phonetics_names VALUES (26, 'The Giver of Dishonour', 'Al-Mudhill', 'المذل');
INSERT INTO phonetics_names VALUES (27, 'The All-Hearing', 'As-Sami', 'السميع');
INSERT INTO phonetics_names VALUES (28, 'The All-Seeing', 'Al-Basir', 'البصير');
INSERT INTO phonetics_names VALUES (29, 'The Judge', 'Al-Hakam', 'الحكم');
INSERT INTO phonetics_names VALUES (30, 'The Just', 'Al-Adl', 'العدل');
INSERT INTO phonetics_names VALUES (31, 'The Subtle, the Kind', 'Al-Latif', 'اللطيف');
INSERT INTO phonetics_names VALUES (32, 'The All-Aware', 'Al-Khabir', 'الخبير');
INSERT INTO phonetics_names VALUES (33, 'The Forbearing', 'Al-Halim', 'الحليم');
INSERT INTO phonetics_names VALUES (34, 'The Magnificent', 'Al-Azim', 'العظيم');
INSERT INTO phonetics_names VALUES (35, 'The All-Forgiving', 'Al-Ghafur', 'الغفور');
INSERT INTO phonetics_names VALUES (36, 'The Appreciative', 'Ash-Shakur', 'الشكور');
INSERT INTO phonetics_names VALUES (37, 'The Most High', 'Al-Aliyy', 'العلي');
INSERT INTO phonetics_names VALUES (38, 'The Most Great', 'Al-Kabir', 'الكبير');
INSERT INTO phonetics_names VALUES (39, 'The Preserver', 'Al-Hafiz', 'الحفيظ');
INSERT INTO phonetics_names VALUES (40, 'The Nourisher', 'Al-Muqit', 'المقيت');
INSERT INTO phonetics_names VALUES (41, 'The Reckoner', 'Al-Hasib', 'الحسيب');
INSERT INTO phonetics_names VALUES (42, 'The Majestic', 'Al-Jalil', 'الجليل');
INSERT INTO phonetics_names VALUES (43, 'The Generous', 'Al-Karim', 'الكريم');
INSERT INTO phonetics_names VALUES (44, 'The Watchful', 'Ar-Raqib', 'الرقيب');
INSERT INTO phonetics_names VALUES (45, 'The Responsive', 'Al-Mujib', 'المجيب');
INSERT INTO phonetics_names VALUES (46, 'The All-Encompassing', 'Al-Wasi', 'الواسع');
INSERT INTO phonetics_names VALUES (47, 'The Wise', 'Al-Hakim', 'الحكيم');
INSERT INTO phonetics_names VALUES (48, 'The Loving', 'Al-Wadud', 'الودود');
INSERT INTO phonetics_names VALUES (49, 'The Most Glorious', 'Al-Majeed', 'المجيد');
INSERT INTO phonetics_names VALUES (50, 'The Resurrector', 'Al-Ba''ith', 'الباعث');
INSERT INTO phonetics_names VALUES (51, 'The Witness', 'Ash-Shahid', 'الشهيد');
INSERT INTO phonetics_names VALUES (52, 'The Truth', 'Al-Haqq', 'الحق');
INSERT INTO phonetics_names VALUES (53, 'The Trustee', 'Al-Wakil', 'الوكيل');
INSERT INTO phonetics_names VALUES (54, 'The Strong', 'Al-Qawiyy', 'القوي');
INSERT INTO phonetics_names VALUES (55, 'The Firm', 'Al-Matin', 'المتين');
INSERT INTO phonetics_names VALUES (56, 'The Protecting Friend', 'Al-Waliyy', 'الولي');
INSERT INTO phonetics_names VALUES (57, 'The Praiseworthy', 'Al-Hamid', 'الحميد');
INSERT INTO phonetics_names VALUES (58, 'The Counter of All', 'Al-Muhsi', 'المحصي');
INSERT INTO phonetics_names VALUES (59, 'The Originator', 'Al-Mubdi', 'المبدئ');
INSERT INTO phonetics_names VALUES (60, 'The Restorer', 'Al-Mu''id', 'المعيد');
INSERT INTO phonetics_names VALUES (61, 'The Giver of Life', 'Al-Muhyi', 'المحيي');
INSERT INTO phonetics_names VALUES (62, 'The Taker of Life', 'Al-Mumit', 'المميت');
INSERT INTO phonetics_names VALUES (63, 'The Ever-Living', 'Al-Hayy', 'الحي');
INSERT INTO phonetics_names VALUES (64, 'The Self-Subsisting', 'Al-Qayyum', 'القيوم');
INSERT INTO phonetics_names VALUES (65, 'The Finder', 'Al-Wajid', 'الواجد');
INSERT INTO phonetics_names VALUES (66, 'The Noble', 'Al-Maajid', 'الماجد');
INSERT INTO phonetics_names VALUES (67, 'The One', 'Al-Wahid', 'الواحد');
INSERT INTO phonetics_names VALUES (68, 'The Unique', 'Al-Ahad', 'الأحد');
INSERT INTO phonetics_names VALUES (69, 'The Eternal Refuge', 'As-Samad', 'الصمد');
INSERT INTO phonetics_names VALUES (70, 'The All-Powerful', 'Al-Qadir', 'القادر');
INSERT INTO phonetics_names VALUES (71, 'The Determiner', 'Al-Muqtadir', 'المقتدر');
INSERT INTO phonetics_names VALUES (72, 'The Expediter', 'Al-Muqaddim', 'المقدم');
INSERT INTO phonetics_names VALUES (73, 'The Delayer', 'Al-Mu''akhkhir', 'المؤخر');
INSERT INTO phonetics_names VALUES (74, 'The First', 'Al-Awwal', 'الأول');
INSERT INTO phonetics_names VALUES (75, 'The Last', 'Al-Akhir', 'الآخر');
INSERT INTO phonetics_names VALUES (76, 'The Manifest', 'Az-Zahir', 'الظاهر');
INSERT INTO phonetics_names VALUES (77, 'The Hidden', 'Al-Batin', 'الباطن');
INSERT INTO phonetics_names VALUES (78, 'The Governor', 'Al-Wali', 'الوالي');
INSERT INTO phonetics_names VALUES (79, 'The Most Exalted', 'Al-Muta''ali', 'المتعالي');
INSERT INTO phonetics_names VALUES (80, 'The Source of Goodness', 'Al-Barr', 'البر');
INSERT INTO phonetics_names VALUES (81, 'The Acceptor of Repentance', 'At-Tawwab', 'التواب');
INSERT INTO phonetics_names VALUES (82, 'The Avenger', 'Al-Muntaqim', 'المنتقم');
INSERT INTO phonetics_names VALUES (83, 'The Pardoner', 'Al-Afuww', 'العفو');
INSERT INTO phonetics_names VALUES (84, 'The Most Kind', 'Ar-Ra''uf', 'الرؤوف');
INSERT INTO phonetics_names VALUES (85, 'The Owner of All Sovereignty', 'Malik-ul-Mulk', 'مالك الملك');
INSERT INTO phonetics_names VALUES (86, 'The Lord of Majesty and Generosity', 'Dhul-Jalali wal-Ikram', 'ذو الجلال والإكرام');
INSERT INTO phonetics_names VALUES (87, 'The Equitable', 'Al-Muqsit', 'المقسط');
INSERT INTO phonetics_names VALUES (88, 'The Gatherer', 'Al-Jami', 'الجامع');
INSERT INTO phonetics_names VALUES (89, 'The Self-Sufficient', 'Al-Ghaniyy', 'الغني');
INSERT INTO phonetics_names VALUES (90, 'The Enricher', 'Al-Mughni', 'المغني');
INSERT INTO phonetics_names VALUES (91, 'The Preventer of Harm', 'Al-Mani', 'المانع');
INSERT INTO phonetics_names VALUES (92, 'The Bringer of Harm', 'Ad-Darr', 'الضار');
INSERT INTO phonetics_names VALUES (93, 'The Bringer of Benefit', 'An-Nafi', 'النافع');
INSERT INTO phonetics_names VALUES (94, 'The Light', 'An-Nur', 'النور');
INSERT INTO phonetics_names VALUES (95, 'The Guide', 'Al-Hadi', 'الهادي');
INSERT INTO phonetics_names VALUES (96, 'The Incomparable Originator', 'Al-Badi', 'البديع');
INSERT INTO phonetics_names VALUES (97, 'The Everlasting', 'Al-Baqi', 'الباقي');
INSERT INTO phonetics_names VALUES (98, 'The Inheritor', 'Al-Warith', 'الوارث');
INSERT INTO phonetics_names VALUES (99, 'The Guide to the Right Path', 'Ar-Rashid', 'الرشيد');
INSERT INTO phonetics_names VALUES (100, 'The Patient', 'As-Sabur', 'الصبور');

-- id | asset stem
INSERT INTO duas VALUES (1, 'breaking_fast');
INSERT INTO duas VALUES (3, 'before_eating');
INSERT INTO duas VALUES (5, 'after_eating');
INSERT INTO duas VALUES (7, 'guest_for_host');
INSERT INTO duas VALUES (8, 'giver_of_drink');
INSERT INTO duas VALUES (9, 'iftar_invitation');
INSERT INTO duas VALUES (10, 'food_declined');
INSERT INTO duas VALUES (11, 'rude_person');

-- id | translation | pronunciation | Arabic
INSERT INTO phonetics_duas VALUES (1, 'The thirst has gone, the veins are moistened, and the reward is certain, if Allah wills.', 'Dhahabaz-zama''u wabtallatil-''urooqu, wa thabatal-ajru in sha'' Allah', 'ذَهَبَ الظَّمَأُ وَابْتَلَّتِ الْعُرُوقُ، وَثَبَتَ الْأَجْرُ إِنْ شَاءَ اللَّهُ');
INSERT INTO phonetics_duas VALUES (3, 'In the name of Allah. If you forget at the start: In the name of Allah, at its beginning and at its end.', 'Bismillah. If one forgets at the start: Bismillahi fi awwalihi wa akhirihi', 'بِسْمِ اللَّهِ. فَإِنْ نَسِيَ فِي أَوَّلِهِ فَلْيَقُلْ: بِسْمِ اللَّهِ فِي أَوَّلِهِ وَآخِرِهِ');
INSERT INTO phonetics_duas VALUES (5, 'Praise be to Allah Who has fed me this and provided it for me, without any might or power on my part.', 'Alhamdu lillahil-ladhi at''amani hadha, wa razaqanihi min ghayri hawlin minni wa la quwwah', 'الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنِي هَذَا، وَرَزَقَنِيهِ، مِنْ غَيْرِ حَوْلٍ مِنِّي وَلَا قُوَّةٍ');
INSERT INTO phonetics_duas VALUES (7, 'O Allah, bless them in what You have provided for them, forgive them and have mercy on them.', 'Allahumma barik lahum fima razaqtahum, waghfir lahum warhamhum', 'اللَّهُمَّ بَارِكْ لَهُمْ فِيمَا رَزَقْتَهُمْ، وَاغْفِرْ لَهُمْ وَارْحَمْهُمْ');
INSERT INTO phonetics_duas VALUES (8, 'O Allah, feed the one who fed me, and give drink to the one who gave me drink.', 'Allahumma at''im man at''amani, wasqi man saqani', 'اللَّهُمَّ أَطْعِمْ مَنْ أَطْعَمَنِي، وَاسْقِ مَنْ سَقَانِي');
INSERT INTO phonetics_duas VALUES (9, 'May those who fast break their fast with you, may the righteous eat your food, and may the angels pray for you.', 'Aftara ''indakumus-sa''imoon, wa akala ta''amakumul-abrar, wa sallat ''alaykumul-mala''ikah', 'أَفْطَرَ عِنْدَكُمُ الصَّائِمُونَ، وَأَكَلَ طَعَامَكُمُ الْأَبْرَارُ، وَصَلَّتْ عَلَيْكُمُ الْمَلَائِكَةُ');
INSERT INTO phonetics_duas VALUES (10, 'When one of you is invited, let him accept: if he is fasting, let him pray for his host, and if he is not fasting, let him eat.', 'Idha du''iya ahadukum falyujib, fa in kana sa''iman falyusalli, wa in kana muftiran falyat''am', 'إِذَا دُعِيَ أَحَدُكُمْ فَلْيُجِبْ، فَإِنْ كَانَ صَائِمًا فَلْيُصَلِّ، وَإِنْ كَانَ مُفْطِرًا فَلْيَطْعَمْ');
INSERT INTO phonetics_duas VALUES (11, 'I am fasting, I am fasting.', 'Inni sa''im, inni sa''im', 'إِنِّي صَائِمٌ، إِنِّي صَائِمٌ');
