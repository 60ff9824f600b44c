package androidx.compose.ui.focus

import n1.a1_2
import n1.b1_2
import n1.e0_2
import n1.q0_2
import n1.y0_2

class FocusTargetModifierNode : t0.h_2.c_2(), a1_2, m1.i_2 {
    /**
     * Every new node starts unfocused.
     */
    private var l: w0.j_2 = w0.j_2.Inactive

    override fun O() {
        // Focus is cleared only if this node is focused; otherwise focus event nodes are notified.
        when (c0()) {
            w0.j_2.Active,
            w0.j_2.Captured -> n1.i_2.i(this).focusOwner.l(true)
            // Only this node's state is reset here; focus held by a descendant is left in place.
            w0.j_2.ActiveParent -> {
                f0()
                l = w0.j_2.Inactive
            }
            w0.j_2.Inactive -> f0()
        }
    }

    /**
     * Collects the focus properties of the ancestors up to the nearest focus target.
     */
    fun a0(): g_2 {
        val properties = h_2()
        // The walk matches either kind bit, and the 1024 kind ends it at the nearest target.
        val mask = y0_2.a(2048) or y0_2.a(1024)
        // Throws IllegalStateException unless j().L() holds.
        check(j().L())
        // Starts past this node, so its own 1024 bit never ends the walk.
        var node: t0.h_2.c_2? = j().J()
        var layoutNode: e0_2? = n1.i_2.h(this)
        while (layoutNode != null) {
            // Layout nodes whose aggregate kinds lack both bits are skipped without scanning their
            // nodes.
            if ((layoutNode.g0().l().D() and mask) != 0) {
                while (node != null) {
                    if ((node.H() and mask) != 0) {
                        // Stop at the nearest focus target ancestor.
                        if ((y0_2.a(1024) and node.H()) != 0) {
                            return properties
                        }
                        check(node is w0.g_2)
                        node.n(properties)
                    }
                    node = node.J()
                }
            }
            layoutNode = layoutNode.j0()
            // Moving to a parent layout node restarts the scan from that node's o() entry.
            node = layoutNode?.g0()?.o()
        }
        return properties
    }

    fun b0(): l1.c_2? {
        return a(l1.d_2.a()) as l1.c_2?
    }

    fun c0(): w0.i_2 = l

    fun d0(): w0.j_2 = l

    /**
     * Clears focus if this node is focused but its focus properties no longer allow focus.
     */
    fun e0() {
        when (c0()) {
            w0.j_2.Active,
            w0.j_2.Captured -> {
                lateinit var focusProperties: g_2
                // focusProperties is only assigned inside this block, so line 72 relies on it
                // having run.
                b1_2.a(this) { focusProperties = a0() }
                if (!focusProperties.n()) {
                    n1.i_2.i(this).focusOwner.l(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Schedules focus event invalidation for the ancestor focus event nodes.
     */
    fun f0() {
        val mask = y0_2.a(4096) or y0_2.a(1024)
        check(j().L())
        var node: t0.h_2.c_2? = j().J()
        var layoutNode: e0_2? = n1.i_2.h(this)
        while (layoutNode != null) {
            if ((layoutNode.g0().l().D() and mask) != 0) {
                while (node != null) {
                    // Focus targets are skipped; only focus event nodes are scheduled.
                    if ((node.H() and mask) != 0 && (y0_2.a(1024) and node.H()) == 0) {
                        check(node is w0.a_2)
                        n1.i_2.i(this).focusOwner.e(node)
                    }
                    node = node.J()
                }
            }
            layoutNode = layoutNode.j0()
            node = layoutNode?.g0()?.o()
        }
    }

    fun g0(l: w0.j_2) {
        this.l = l
    }

    override fun l() {
        val previousState = c0()
        e0()
        // b_2.b runs only when e0 actually changed the state.
        if (previousState != c0()) {
            w0.b_2.b(this)
        }
    }

    /**
     * Equality is identity with a constant hash, so every instance matches and c returns the node
     * unchanged.
     */
    object FocusTargetModifierElement : q0_2<FocusTargetModifierNode>() {
        override fun c(node: FocusTargetModifierNode): FocusTargetModifierNode = g(node)

        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        fun g(node: FocusTargetModifierNode): FocusTargetModifierNode = node

        override fun equals(other: Any?): Boolean = other === this

        override fun hashCode(): Int = 1739042953
    }
}
