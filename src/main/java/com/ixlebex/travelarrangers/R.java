package com.ixlebex.travelarrangers;

public final class R {
    public static final class anim {
        public static final int blinkanim=0x7f040000;
        public static final int fade=0x7f040001;
        public static final int pinklayout=0x7f040002;
        public static final int rounder=0x7f040003;
        public static final int shaking=0x7f040004;
    }
    public static final class array {
        public static final int BACKGROUND=0x7f070001;
        public static final int FONT_SIZE=0x7f070000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int acc=0x7f020000;
        public static final int addsoundicon=0x7f020001;
        public static final int aeropln=0x7f020002;
        public static final int alerticonimg=0x7f020003;
        public static final int asdfghjkl=0x7f020004;
        public static final int black_ll=0x7f020005;
        public static final int blackhomeicon=0x7f020006;
        public static final int blb=0x7f020007;
        public static final int blueicon=0x7f020008;
        public static final int brown_ll=0x7f020009;
        public static final int brownimgicon=0x7f02000a;
        public static final int btntoggle_selector=0x7f02000b;
        public static final int bus=0x7f02000c;
        public static final int buttonstyle=0x7f02000d;
        public static final int changepassword=0x7f02000e;
        public static final int changeviewicon=0x7f02000f;
        public static final int checkbox_selector=0x7f020010;
        public static final int checkedicon=0x7f020011;
        public static final int chksts=0x7f020012;
        public static final int conti=0x7f020013;
        public static final int deactivateicon=0x7f020014;
        public static final int entericons=0x7f020015;
        public static final int ericin=0x7f020016;
        public static final int exitpopupimg=0x7f020017;
        public static final int flightimg=0x7f020018;
        public static final int forgetpin=0x7f020019;
        public static final int galleryicon=0x7f02001a;
        public static final int greendot=0x7f02001b;
        public static final int hotel=0x7f02001c;
        public static final int ic_launcher=0x7f02001d;
        public static final int imageviewradius=0x7f02001e;
        public static final int imgpicker=0x7f02001f;
        public static final int imground=0x7f020020;
        public static final int intchk=0x7f020021;
        public static final int internetstoper=0x7f020022;
        public static final int loadingimgicon=0x7f020023;
        public static final int loginicon=0x7f020024;
        public static final int loginiconforedittext=0x7f020025;
        public static final int loginimagesic=0x7f020026;
        public static final int off=0x7f020027;
        public static final int ok=0x7f020028;
        public static final int okic=0x7f020029;
        public static final int on=0x7f02002a;
        public static final int orange_ll=0x7f02002b;
        public static final int orangehomeicon=0x7f02002c;
        public static final int pinicon=0x7f02002d;
        public static final int pink_ll=0x7f02002e;
        public static final int pinkimgicon=0x7f02002f;
        public static final int playbtn=0x7f020030;
        public static final int proceedimg=0x7f020031;
        public static final int progres=0x7f020032;
        public static final int progressbarstyle=0x7f020033;
        public static final int purpalimgicon=0x7f020034;
        public static final int purple_ll=0x7f020035;
        public static final int red_ll=0x7f020036;
        public static final int reddot=0x7f020037;
        public static final int redimgicon=0x7f020038;
        public static final int registericon=0x7f020039;
        public static final int resetpassword=0x7f02003a;
        public static final int restarticon=0x7f02003b;
        public static final int servererror=0x7f02003c;
        public static final int settingfull=0x7f02003d;
        public static final int settingsicon=0x7f02003e;
        public static final int settingsimg=0x7f02003f;
        public static final int shriconimg=0x7f020040;
        public static final int sienna_ll=0x7f020041;
        public static final int siennahomeicon=0x7f020042;
        public static final int sound=0x7f020043;
        public static final int spbus=0x7f020044;
        public static final int successimg=0x7f020045;
        public static final int tab_selector=0x7f020046;
        public static final int thanksresultimg=0x7f020047;
        public static final int theme=0x7f020048;
        public static final int tick=0x7f020049;
        public static final int trainiccc=0x7f02004a;
        public static final int trimg=0x7f02004b;
        public static final int trn=0x7f02004c;
        public static final int trnimg=0x7f02004d;
        public static final int umrla=0x7f02004e;
        public static final int unchedicon=0x7f02004f;
        public static final int upimgicon=0x7f020050;
        public static final int useractivactionicon=0x7f020051;
        public static final int usericon=0x7f020052;
        public static final int watchlist=0x7f020053;
        public static final int white_ll=0x7f020054;
        public static final int wrong=0x7f020055;
        public static final int yellow_ll=0x7f020056;
        public static final int yellowimgicon=0x7f020057;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0031;
        public static final int autoCompleteTextView1=0x7f0a0021;
        public static final int autoCompleteTextView2=0x7f0a002d;
        public static final int button1=0x7f0a0002;
        public static final int button2=0x7f0a0006;
        public static final int button3=0x7f0a0017;
        public static final int button4=0x7f0a001e;
        public static final int button5=0x7f0a001f;
        public static final int checkBox1=0x7f0a0020;
        public static final int closebtn=0x7f0a0030;
        public static final int datePicker1=0x7f0a002e;
        public static final int editText1=0x7f0a000a;
        public static final int editText2=0x7f0a000b;
        public static final int editText3=0x7f0a000d;
        public static final int editText4=0x7f0a000f;
        public static final int fgll=0x7f0a0022;
        public static final int fragment1=0x7f0a0001;
        public static final int fragment2=0x7f0a001a;
        public static final int fragment3=0x7f0a001b;
        public static final int fragment4=0x7f0a001c;
        public static final int fragment5=0x7f0a001d;
        public static final int holdpass=0x7f0a000e;
        public static final int horizontalScrollView1=0x7f0a0004;
        public static final int imageView1=0x7f0a0005;
        public static final int imageView2=0x7f0a0018;
        public static final int index_to_img=0x7f0a0029;
        public static final int lay_out=0x7f0a0012;
        public static final int listView1=0x7f0a0025;
        public static final int progressBar2=0x7f0a0026;
        public static final int loads=0x7f0a002b;
        public static final int progressBar1=0x7f0a0015;
        public static final int radioButton1=0x7f0a0007;
        public static final int rest_btn=0x7f0a0027;
        public static final int scrollView1=0x7f0a0003;
        public static final int set_icon=0x7f0a0023;
        public static final int set_ttl=0x7f0a0024;
        public static final int spinner1=0x7f0a0013;
        public static final int spinner2=0x7f0a0014;
        public static final int textView1=0x7f0a0000;
        public static final int textView2=0x7f0a0008;
        public static final int textView3=0x7f0a000c;
        public static final int textView4=0x7f0a0011;
        public static final int textView5=0x7f0a002f;
        public static final int toggle=0x7f0a0028;
        public static final int toggles=0x7f0a0010;
        public static final int top_texewrwrt=0x7f0a002c;
        public static final int top_text=0x7f0a002a;
        public static final int viewpager=0x7f0a0019;
        public static final int webView1=0x7f0a0016;
        public static final int radioButton2=0x7f0a0009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int add_pick=0x7f030001;
        public static final int change_appview=0x7f030002;
        public static final int change_pass=0x7f030003;
        public static final int change_pin=0x7f030004;
        public static final int change_share_link=0x7f030005;
        public static final int change_theme_app=0x7f030006;
        public static final int create_new_acc=0x7f030007;
        public static final int dataparsing=0x7f030008;
        public static final int deactivate_user_result=0x7f030009;
        public static final int flightfragment=0x7f03000a;
        public static final int forget_pin=0x7f03000b;
        public static final int hotelfragment=0x7f03000c;
        public static final int index=0x7f03000d;
        public static final int interneterror=0x7f03000e;
        public static final int loaders=0x7f03000f;
        public static final int login=0x7f030010;
        public static final int mainactivity=0x7f030011;
        public static final int middelfragment=0x7f030012;
        public static final int normal_view=0x7f030013;
        public static final int passwordresetresult=0x7f030014;
        public static final int pin_settings_layout=0x7f030015;
        public static final int pinsecurity_ll=0x7f030016;
        public static final int popupwindow=0x7f030017;
        public static final int register=0x7f030018;
        public static final int searchitems=0x7f030019;
        public static final int setting_fragment=0x7f03001a;
        public static final int settingtabfragment=0x7f03001b;
        public static final int sharepage=0x7f03001c;
        public static final int shortcut=0x7f03001d;
        public static final int sounsettings=0x7f03001e;
        public static final int sp_setting=0x7f03001f;
        public static final int splashactivity=0x7f030020;
        public static final int tab_frag1_layout=0x7f030021;
        public static final int textviewforlistview=0x7f030022;
        public static final int thanks_pinchanged=0x7f030023;
        public static final int topfragment=0x7f030024;
        public static final int train_search_lay_out=0x7f030025;
        public static final int tranfragment=0x7f030026;
        public static final int user_activac_result=0x7f030027;
        public static final int user_activaction=0x7f030028;
        public static final int user_ddeactivate=0x7f030029;
        public static final int userimageviewfullscreen=0x7f03002a;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int background_ttl=0x7f060004;
        public static final int font_ttl=0x7f060003;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
