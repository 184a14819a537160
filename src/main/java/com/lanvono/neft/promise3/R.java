package com.lanvono.neft.promise3;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 2131034154;
        public static final int colorPrimary = 2131034155;
        public static final int colorPrimaryDark = 2131034156;
        public static final int colorap21 = 2131034157;
        public static final int ic_launcher_background = 2131034217;

        private color() {}
    }

    public static final class drawable {
        public static final int anim0000 = 2131165276;
        public static final int anim0001 = 2131165277;
        public static final int anim0002 = 2131165278;
        public static final int anim0003 = 2131165279;
        public static final int anim0004 = 2131165280;
        public static final int anim0005 = 2131165281;
        public static final int anim0006 = 2131165282;
        public static final int anim0007 = 2131165283;
        public static final int anim0008 = 2131165284;
        public static final int anim0009 = 2131165285;
        public static final int anim0010 = 2131165286;
        public static final int anim0011 = 2131165287;
        public static final int anim0012 = 2131165288;
        public static final int anim0013 = 2131165289;
        public static final int anim0014 = 2131165290;
        public static final int anim0015 = 2131165291;
        public static final int anim0016 = 2131165292;
        public static final int anim0017 = 2131165293;
        public static final int anim0018 = 2131165294;
        public static final int anim0019 = 2131165295;
        public static final int anim0020 = 2131165296;
        public static final int ic_clear_black_24dp = 2131165334;
        public static final int ic_delete_black_24dp = 2131165335;
        public static final int ic_home_black_24dp = 2131165336;
        public static final int ic_home_white_24dp = 2131165337;
        public static final int ic_save_black_24dp = 2131165341;
        public static final int ic_share_black_24dp = 2131165342;
        public static final int vela2 = 2131165360;
        public static final int vela2ap = 2131165361;
        public static final int velaanim1 = 2131165362;
        public static final int velaanim2 = 2131165363;
        public static final int virgen = 2131165364;
        public static final int virgenicon2 = 2131165365;

        private drawable() {}
    }

    public static final class id {
        public static final int Oracion = 2131230725;
        public static final int TituloOracion = 2131230731;
        public static final int acclista = 2131230766;
        public static final int agradecer = 2131230790;
        public static final int borrar = 2131230801;
        public static final int donar = 2131230839;
        public static final int donari = 2131230840;
        public static final int donari2 = 2131230841;
        public static final int editReview = 2131230849;
        public static final int editTitulo = 2131230850;
        public static final int guardar = 2131230873;
        public static final int guardarflotante = 2131230874;
        public static final int imageView3 = 2131230883;
        public static final int imageVirgen = 2131230884;
        public static final int info = 2131230885;
        public static final int infotoolbar = 2131230886;
        public static final int ingresarPeticion = 2131230887;
        public static final int listapl = 2131230902;
        public static final int oraciones = 2131230920;
        public static final int oracioneslayout = 2131230921;
        public static final int share = 2131230967;
        public static final int textView3 = 2131231010;
        public static final int textView4 = 2131231011;
        public static final int textView5 = 2131231012;
        public static final int textView6 = 2131231013;
        public static final int texto = 2131231018;
        public static final int titulo = 2131231023;
        public static final int toolbaredit = 2131231025;
        public static final int toolbarfull = 2131231026;
        public static final int toolbarlista = 2131231027;
        public static final int toolbarmain = 2131231028;
        public static final int toolbarorar = 2131231029;
        public static final int unapizza = 2131231041;
        public static final int uncafe = 2131231042;
        public static final int uncafep = 2131231043;
        public static final int valordon = 2131231049;
        public static final int vela1 = 2131231050;
        public static final int vela2 = 2131231051;
        public static final int vela3 = 2131231052;
        public static final int vela4 = 2131231053;
        public static final int vela5 = 2131231054;
        public static final int vela6 = 2131231055;
        public static final int virgenimage = 2131231061;
        public static final int virgenimage2 = 2131231062;
        public static final int virgfull = 2131231063;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int activity_orar = 2131427357;
        public static final int activity_virgen_full = 2131427358;
        public static final int igresar_peticion = 2131427374;
        public static final int info_promise = 2131427375;
        public static final int lista = 2131427376;
        public static final int listview_item_row = 2131427377;
        public static final int oraciones = 2131427397;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_edit = 2131492864;
        public static final int menu_promise = 2131492865;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;
        public static final int iconpromise = 2131558403;
        public static final int iconpromiseround = 2131558404;

        private mipmap() {}
    }

    public static final class string {
        public static final int acclista = 2131689499;
        public static final int aceptar = 2131689500;
        public static final int agradecimiento = 2131689501;
        public static final int app_name = 2131689502;
        public static final int borrar = 2131689504;
        public static final int cancelar = 2131689506;
        public static final int canceldelete = 2131689507;
        public static final int deletealert = 2131689530;
        public static final int donar = 2131689531;
        public static final int donatetitle = 2131689532;
        public static final int guardar = 2131689535;
        public static final int info = 2131689538;
        public static final int infoautor = 2131689539;
        public static final int infodonacion = 2131689540;
        public static final int informacion = 2131689541;
        public static final int infoversion = 2131689542;
        public static final int ingpeticion = 2131689543;
        public static final int ingresarpeticion = 2131689544;
        public static final int ingresartitle = 2131689545;
        public static final int ingtitulo = 2131689546;
        public static final int listatitle = 2131689547;
        public static final int mensborrar = 2131689548;
        public static final int menseliminar = 2131689549;
        public static final int mensguardar = 2131689550;
        public static final int payeract = 2131689557;
        public static final int prayerd1 = 2131689558;
        public static final int prayerd2 = 2131689559;
        public static final int prayerd4 = 2131689560;
        public static final int prayerd5 = 2131689561;
        public static final int prayert1 = 2131689562;
        public static final int prayert2 = 2131689563;
        public static final int prayert4 = 2131689564;
        public static final int prayert5 = 2131689565;
        public static final int prayerwarning = 2131689566;
        public static final int pregeliminar = 2131689567;
        public static final int salved = 2131689568;
        public static final int salvet = 2131689569;
        public static final int share = 2131689571;
        public static final int sharep = 2131689572;
        public static final int titulo = 2131689574;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2131755022;
        public static final int ThemeSegundaActivity = 2131755436;

        private style() {}
    }

    public static final class transition {
        public static final int explode = 2131886080;

        private transition() {}
    }
}
