/*
 * Every method is an empty hook, so calling any of them on a plain Base does nothing until a
 * subclass overrides it.
 */
package com.example.snxxk.huawei;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Base 
{
	public void ImageLoad(){}//加载图片
	public void Init(){}//初始化
	public void Paint(Canvas g,Paint paint){}//画图
	public void Update(){}//刷新函数
	
	
	
	public void TouchDown(float x, float y){}//点击
	public void TouchUp(float x, float y){}//点击起来
	public void TouchMove(float x, float y){}//滑动
	
	
	
	public void KeyBack()//退出键
	{
	}

}
