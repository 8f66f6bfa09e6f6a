package com.example.onlydate;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2130968606;
        public static final int purple_200 = 2130968647;
        public static final int purple_500 = 2130968648;
        public static final int purple_700 = 2130968649;
        public static final int teal_200 = 2130968662;
        public static final int teal_700 = 2130968663;
        public static final int white = 2130968666;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131099733;
        public static final int ic_launcher_foreground = 2131099734;
        public static final int logoonlydate = 2131099735;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnLogInAcc = 2131165233;
        public static final int btnLogInRed = 2131165234;
        public static final int btnLogin = 2131165235;
        public static final int btnSignIn = 2131165236;
        public static final int btnSignInImage = 2131165237;
        public static final int imvDislike = 2131165299;
        public static final int imvLike = 2131165300;
        public static final int imvMegalike = 2131165301;
        public static final int imvUsers = 2131165302;
        public static final int lsvSexe = 2131165315;
        public static final int txtLogInNom = 2131165401;
        public static final int txtLogInPrenom = 2131165402;
        public static final int txtLogInPwd = 2131165403;
        public static final int txtNom = 2131165404;
        public static final int txtRedLogIn = 2131165405;
        public static final int txtSiNom = 2131165406;
        public static final int txtSignInDate = 2131165407;
        public static final int txtSignInPrenom = 2131165408;
        public static final int txtSignInPwd = 2131165409;

        private id() {
        }
    }

    public static final class layout {
        public static final int login = 2131296284;
        public static final int signin_main = 2131296294;
        public static final int swipe = 2131296296;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131361792;
        public static final int ic_launcher_round = 2131361793;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131427367;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_OnlyDate = 2131493128;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131623936;
        public static final int data_extraction_rules = 2131623937;

        private xml() {
        }
    }
}
