package dev.velnetor.sdk;

public final class R {
    private R() { }

    public static final class id {
        private id() { }
        public static int velnetor_accept = 0x7f08005f;
        public static int velnetor_body = 0x7f080060;
        public static int velnetor_decline = 0x7f080061;
        public static int velnetor_root = 0x7f080062;
        public static int velnetor_title = 0x7f080063;
    }

    public static final class layout {
        private layout() { }
        public static int velnetor_consent = 0x7f0b001d;
    }

    public static final class drawable {
        private drawable() { }
        public static int velnetor_ic_share = 0x7f070057;
    }

    public static final class string {
        private string() { }
        public static int velnetor_consent_accept = 0x7f0c0029;
        public static int velnetor_consent_body = 0x7f0c002a;
        public static int velnetor_consent_decline = 0x7f0c002b;
        public static int velnetor_consent_title = 0x7f0c002c;
        public static int velnetor_notification_channel = 0x7f0c002d;
        public static int velnetor_notification_paused = 0x7f0c002e;
        public static int velnetor_notification_title = 0x7f0c002f;
    }
}
