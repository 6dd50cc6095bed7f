package com.teldavia.lib

/**
 * 登录代理
 */
interface LoginActivityProxy
