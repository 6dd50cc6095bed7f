// Stand-in for the ss download SDK's quick-app model (fz; type only here).
package com.ss.android.download.api.model;

public class fz {
}
