// Stand-in for the Play Integrity token response.
package t1;

public final class i {
    public String a;
}
