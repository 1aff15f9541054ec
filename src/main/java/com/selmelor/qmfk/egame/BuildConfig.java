package com.selmelor.qmfk.egame;

   public final class  BuildConfig { public static final boolean DEBUG = true;
   }
