package sgcgc2.sgc2.shngc;

/** Marker type that the Companion constructors take. */
public final class s_c_gcgc95 {
}
