package com.example.udaanlms;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int bg_light = 2131034145;
        public static int black = 2131034146;
        public static int primary = 2131034873;
        public static int primary_dark = 2131034874;
        public static int purple_200 = 2131034883;
        public static int purple_500 = 2131034884;
        public static int purple_700 = 2131034885;
        public static int teal_200 = 2131034898;
        public static int teal_700 = 2131034899;
        public static int text_dark = 2131034900;
        public static int text_light = 2131034901;
        public static int white = 2131034919;
    }

    public static final class drawable {
        private drawable() {}

        public static int circle_bg = 2131165314;
        public static int discount_pill_bg = 2131165339;
        public static int edit_text_bg = 2131165340;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int logo = 2131165365;
        public static int logo_bg = 2131165366;
    }

    public static final class id {
        private id() {}

        public static int bannerSlider = 2131230819;
        public static int bottomNav = 2131230828;
        public static int btnAction = 2131230834;
        public static int btnBack = 2131230835;
        public static int btnBackHome = 2131230836;
        public static int btnBuyNow = 2131230837;
        public static int btnDelete = 2131230838;
        public static int btnFinish = 2131230839;
        public static int btnJoin = 2131230840;
        public static int btnLogin = 2131230841;
        public static int btnLogout = 2131230842;
        public static int btnNext = 2131230843;
        public static int btnNotification = 2131230844;
        public static int btnNotifications = 2131230845;
        public static int btnPay = 2131230846;
        public static int btnResume = 2131230847;
        public static int btnSearch = 2131230848;
        public static int btnShare = 2131230849;
        public static int btnSignUp = 2131230850;
        public static int btnStartTest = 2131230851;
        public static int btnSubmit = 2131230852;
        public static int btnViewDetails = 2131230853;
        public static int cardContinueLearning = 2131230862;
        public static int cardLogin = 2131230863;
        public static int cardNotesStore = 2131230864;
        public static int cardSignup = 2131230865;
        public static int cardTestStore = 2131230866;
        public static int currentLectureLayout = 2131230903;
        public static int emailLayout = 2131230949;
        public static int emptyState = 2131230951;
        public static int etEmail = 2131230956;
        public static int etName = 2131230957;
        public static int etPassword = 2131230958;
        public static int etPhone = 2131230959;
        public static int header = 2131230994;
        public static int headerLayout = 2131230995;
        public static int imgArrow = 2131231015;
        public static int imgBanner = 2131231016;
        public static int imgContinueThumb = 2131231017;
        public static int imgCourse = 2131231018;
        public static int imgCourseBanner = 2131231019;
        public static int imgCourseThumbnail = 2131231020;
        public static int imgFileIcon = 2131231021;
        public static int imgHeaderLogo = 2131231022;
        public static int imgPlayIcon = 2131231023;
        public static int imgSplashLogo = 2131231024;
        public static int imgSubjectIcon = 2131231025;
        public static int imgTestThumb = 2131231026;
        public static int imgThumbnail = 2131231027;
        public static int layoutChapterHeader = 2131231044;
        public static int layoutContinueLearning = 2131231045;
        public static int layoutFeatures = 2131231046;
        public static int layoutLectures = 2131231047;
        public static int lectureCard = 2131231048;
        public static int liveBadge = 2131231058;
        public static int logoImage = 2131231061;
        public static int navDownloads = 2131231126;
        public static int navHome = 2131231127;
        public static int navLive = 2131231128;
        public static int navMyCourses = 2131231129;
        public static int navProfile = 2131231130;
        public static int optionA = 2131231166;
        public static int optionB = 2131231167;
        public static int optionC = 2131231168;
        public static int optionD = 2131231169;
        public static int passwordLayout = 2131231179;
        public static int progressBar = 2131231191;
        public static int radioGroupOptions = 2131231195;
        public static int rvChapters = 2131231207;
        public static int rvCoursesGrid = 2131231208;
        public static int rvDownloads = 2131231209;
        public static int rvLectures = 2131231210;
        public static int rvLiveClasses = 2131231211;
        public static int rvMaterials = 2131231212;
        public static int rvMyCourses = 2131231213;
        public static int rvNotes = 2131231214;
        public static int rvNotifications = 2131231215;
        public static int rvSubjects = 2131231216;
        public static int rvTestHistory = 2131231217;
        public static int rvTests = 2131231218;
        public static int splashRoot = 2131231266;
        public static int swipeRefresh = 2131231289;
        public static int tabLayout = 2131231291;
        public static int tabNotes = 2131231293;
        public static int tabTests = 2131231294;
        public static int tabVideo = 2131231295;
        public static int topBg = 2131231335;
        public static int tvAppName = 2131231350;
        public static int tvAttemptedAt = 2131231351;
        public static int tvChapterName = 2131231352;
        public static int tvChapterTitle = 2131231353;
        public static int tvContinueCourseTitle = 2131231354;
        public static int tvContinueSubTitle = 2131231355;
        public static int tvCorrect = 2131231356;
        public static int tvCourseDesc = 2131231357;
        public static int tvCourseName = 2131231358;
        public static int tvCourseTitle = 2131231359;
        public static int tvCurrentLectureTitle = 2131231360;
        public static int tvDesc = 2131231361;
        public static int tvDiscount = 2131231362;
        public static int tvDuration = 2131231363;
        public static int tvEmail = 2131231364;
        public static int tvForgotPassword = 2131231365;
        public static int tvGoToLogin = 2131231366;
        public static int tvGoToSignup = 2131231367;
        public static int tvGreeting = 2131231368;
        public static int tvHeaderTitle = 2131231369;
        public static int tvLectureTitle = 2131231370;
        public static int tvLiveTitle = 2131231371;
        public static int tvMessage = 2131231372;
        public static int tvMrp = 2131231373;
        public static int tvName = 2131231374;
        public static int tvNewBadge = 2131231375;
        public static int tvPhone = 2131231376;
        public static int tvPrice = 2131231377;
        public static int tvQuestion = 2131231378;
        public static int tvQuestionCounter = 2131231379;
        public static int tvScore = 2131231380;
        public static int tvStats = 2131231381;
        public static int tvSubject = 2131231382;
        public static int tvSubjectName = 2131231383;
        public static int tvSubjectTitle = 2131231384;
        public static int tvSubtitle = 2131231385;
        public static int tvTagline = 2131231386;
        public static int tvTestInfo = 2131231387;
        public static int tvTestPrice = 2131231388;
        public static int tvTestTitle = 2131231389;
        public static int tvTime = 2131231390;
        public static int tvTimer = 2131231391;
        public static int tvTitle = 2131231392;
        public static int tvTotalCourses = 2131231393;
        public static int tvTotalTests = 2131231394;
        public static int tvWrong = 2131231395;
        public static int videoContainer = 2131231404;
        public static int videoProgress = 2131231405;
        public static int webView = 2131231416;
        public static int webViewLive = 2131231417;
        public static int webViewVideo = 2131231418;
    }

    public static final class layout {
        private layout() {}

        public static int activity_chapter_lectures = 2131427356;
        public static int activity_chapters = 2131427357;
        public static int activity_course_detail = 2131427358;
        public static int activity_course_player = 2131427359;
        public static int activity_dashboard = 2131427360;
        public static int activity_downloads = 2131427361;
        public static int activity_lectures = 2131427362;
        public static int activity_live_classes = 2131427363;
        public static int activity_live_player = 2131427364;
        public static int activity_login = 2131427365;
        public static int activity_my_courses = 2131427366;
        public static int activity_notes_store = 2131427367;
        public static int activity_notifications = 2131427368;
        public static int activity_payment = 2131427369;
        public static int activity_profile = 2131427370;
        public static int activity_result = 2131427371;
        public static int activity_signup = 2131427372;
        public static int activity_splash = 2131427373;
        public static int activity_subject = 2131427374;
        public static int activity_subjects = 2131427375;
        public static int activity_test = 2131427376;
        public static int activity_test_history = 2131427377;
        public static int activity_test_store = 2131427378;
        public static int activity_webview = 2131427379;
        public static int item_banner = 2131427398;
        public static int item_chapter_accordion = 2131427399;
        public static int item_course = 2131427400;
        public static int item_course_grid = 2131427401;
        public static int item_dashboard_course = 2131427402;
        public static int item_download = 2131427403;
        public static int item_lecture_player = 2131427404;
        public static int item_lecture_row = 2131427405;
        public static int item_live_class = 2131427406;
        public static int item_note = 2131427407;
        public static int item_notification = 2131427408;
        public static int item_paid_test = 2131427409;
        public static int item_subject = 2131427410;
        public static int item_subject_grid = 2131427411;
        public static int item_test_history = 2131427412;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {}

        public static int already_have_account_login = 2131755035;
        public static int app_name = 2131755039;
        public static int back_to_home = 2131755041;
        public static int class_12 = 2131755058;
        public static int continue_arrow = 2131755080;
        public static int continue_learning = 2131755081;
        public static int correct = 2131755082;
        public static int course_details = 2131755083;
        public static int course_name = 2131755084;
        public static int courses = 2131755085;
        public static int create_account = 2131755086;
        public static int default_chapter_name = 2131755087;
        public static int default_correct_placeholder = 2131755088;
        public static int default_percentage_placeholder = 2131755090;
        public static int default_phone_placeholder = 2131755091;
        public static int default_price_placeholder = 2131755093;
        public static int default_timer_placeholder = 2131755094;
        public static int default_wrong_placeholder = 2131755095;
        public static int dont_have_account_signup = 2131755096;
        public static int email_address = 2131755098;
        public static int explore_courses = 2131755101;
        public static int forgot_password = 2131755105;
        public static int full_name = 2131755106;
        public static int great_attempt = 2131755107;
        public static int hello_student = 2131755108;
        public static int home = 2131755110;
        public static int icon_desc = 2131755112;
        public static int keep_learning_keep_growing = 2131755116;
        public static int lectures = 2131755117;
        public static int login = 2131755118;
        public static int logout = 2131755119;
        public static int my_courses = 2131755287;
        public static int my_profile = 2131755288;
        public static int next_question = 2131755290;
        public static int notes = 2131755292;
        public static int notes_and_pdf = 2131755293;
        public static int now_playing = 2131755294;
        public static int option_a_placeholder = 2131755295;
        public static int option_b_placeholder = 2131755296;
        public static int option_c_placeholder = 2131755297;
        public static int option_d_placeholder = 2131755298;
        public static int party_emoji = 2131755299;
        public static int password = 2131755300;
        public static int pay_now = 2131755306;
        public static int phone = 2131755307;
        public static int phone_number = 2131755308;
        public static int physics = 2131755309;
        public static int physics_test = 2131755310;
        public static int powered_by = 2131755311;
        public static int profile = 2131755312;
        public static int question_counter_placeholder = 2131755313;
        public static int question_placeholder = 2131755314;
        public static int rahul_kumar = 2131755315;
        public static int sankalp_jee = 2131755318;
        public static int select_a_lecture = 2131755323;
        public static int sign_in_to_continue = 2131755327;
        public static int sign_in_to_continue_learning = 2131755328;
        public static int sign_up = 2131755329;
        public static int sign_up_to_start_learning = 2131755330;
        public static int student_email_placeholder = 2131755336;
        public static int submit_test = 2131755337;
        public static int tests = 2131755341;
        public static int tests_taken = 2131755342;
        public static int welcome_back = 2131755346;
        public static int welcome_to_udaan_lms = 2131755347;
        public static int wrong = 2131755348;
        public static int your_score = 2131755349;
        public static int zero = 2131755350;
    }

    public static final class style {
        private style() {}

        public static int Theme_UdaanLMS = 2131821174;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }
}
