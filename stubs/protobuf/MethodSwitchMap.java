// Stand-in for the switch map that the full-protobuf messages' dynamicMethod reads: for each of the stand-in's method
// numbers (GeneratedMessage: 1 is-initialized, 2 set-initialized, 3 message info, 4 new instance, 5 new builder,
// 6 default instance, 7 parser), at index number - 1, the case those messages answer it with (1 new instance,
// 2 new builder, 3 message info, 4 default instance, 5 parser, 6 is-initialized; 0: none, their default case).
package unnamed;

public final class MethodSwitchMap {
    public static final int[] ORDINALS = {6, 0, 3, 1, 2, 4, 5};

    private MethodSwitchMap() {
    }
}
