// Stand-in for the OPPO push SDK's callback interface e.g.b.a.b.a; the vendor SDK can't be had here.
package e.g.b.a.b;

public interface a {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int status1, int status2);

    void onGetNotificationStatus(int status1, int status2);

    void onSetPushTime(int status, String time);
}
