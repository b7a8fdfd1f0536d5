// Stand-in for the Play Integrity token request.
package t1;

public final class h_2 {
    public final String a;

    public h_2(String nonce) {
        a = nonce;
    }
}
