/*
 * Supplies one extra function, named clone, for the containing class given to the constructor; it
 * is created, then completed in a second call with three empty lists and OPEN modality, and
 * returned alone.
 */
package builtins

import jz.n_2
import tx.c0_2
import tx.t_2
import tx.y0_2
import wx.g0_2

class CloneMethodDeclarations(storageManager: n_2, containingClass: tx.e_2) :
    dz.e_2(storageManager, containingClass) {
    companion object {
        val CLONE: ty.f_2 = ty.f_2.k("clone")
    }

    override fun i(): List<g0_2> {
        val cloneFunction = g0_2.g1(l(), ux.g_2.j8.b(), CLONE, tx.b_2.a_2.DECLARATION, y0_2.a)

        cloneFunction.M0(
            null, l().S(),
            emptyList(), emptyList(), emptyList(),
            az.c_2.j(l()).i(),
            c0_2.OPEN, t_2.c
        )

        return listOf(cloneFunction)
    }
}
