// Stand-in for the CSJ SDK's TTDislikeDialogAbstract: a custom dislike dialog handed to native ads (type only here).
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
}
